// Stands in for WorkManager's SerialExecutorImpl (app.workutil.SerialTaskExecutor): runs tasks one
// after another on a background thread.
package app.workutil;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SerialTaskExecutor implements Executor {
    public final ExecutorService thread = Executors.newSingleThreadExecutor();

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
