package app.session;

import app.consumption.ActionHandler;

import java.util.concurrent.Callable;

import work.tasks.WorkerCallable;

/**
 * Signs the store account out: WorkerCallable's sign-out (a kind other than 0 and 1, with the
 * ActionHandler whose first is the account session), under the name the login screen uses.
 */
public final class LogoutOperation implements Callable {
    public final WorkerCallable signOut;

    public LogoutOperation(int kind, ActionHandler handler) {
        this.signOut = new WorkerCallable(kind, handler);
    }

    @Override
    public Object call() {
        // Runs the sign-out on the calling thread and returns whatever WorkerCallable.call
        // returns.
        return signOut.call();
    }
}
