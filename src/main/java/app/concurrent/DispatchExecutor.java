/*
 * Routes each runnable by kind: kind 0 hands it to the shared dispatcher's four-thread background
 * pool, while any other kind runs it immediately on the calling thread.
 */
package app.concurrent;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {
    public final int kind;

    public DispatchExecutor(int kind) {
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.kind) {
            case 0:
                MainDispatcher.getInstance().handlerHolder.executor.execute(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }
}
