/*
 * Adapts a Handler to Executor: execute only queues the runnable with post and returns at once,
 * and the runnable later runs on the handler's looper in post order.
 */
package app.lock;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final Handler mainHandler;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.mainHandler.post(runnable);
    }

    public MainThreadExecutor(Handler handler) {
        this.mainHandler = handler;
    }
}
