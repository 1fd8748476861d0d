// Stands in for Guava/concurrent-futures' DirectExecutor (executors.DirectExecutor).
package executors;

import java.util.concurrent.Executor;

/**
 * Runs each task at once on the calling thread.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
