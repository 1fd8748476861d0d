// Stands in for Glide's GlideExecutor: the executor one kind of engine job runs on.
package app.executor;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final Executor delegate;

    public TaskExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
