// Stands in for the task runner that TaskRunnable kind 0 belongs to: the tasks still running, the
// executor results are delivered on (the main thread) and the logger of unexpected errors.
package app.client;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class TaskRunner {
    public final ConcurrentHashMap.KeySetView activeTasks = ConcurrentHashMap.newKeySet();
    public final Executor callbackExecutor;
    public final Object logger;

    public TaskRunner(Object logger) {
        Handler main = new Handler(Looper.getMainLooper());
        this.callbackExecutor = main::post;
        this.logger = logger;
    }
}
