package app.coroutines;

import java.util.concurrent.Callable;

/**
 * Body of a database transaction (runInTransaction). Kind 1 runs a Runnable and returns null; kind
 * 0 calls a Callable and returns its result.
 */
public final class QueryAction implements Callable<Object> {
    public final int kind;
    public final Object task;

    public QueryAction(int kind, Object task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public Object call() throws Exception {
        // Any kind other than 1 is treated as kind 0, and task must then be a Callable or the cast
        // fails.
        if (kind == 1) {
            ((Runnable) task).run();
            return null;
        }
        return ((Callable) task).call();
    }
}
