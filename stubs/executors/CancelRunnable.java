// Stands in for WorkManager's internal cancel hook of a queued future (executors.CancelRunnable).
package executors;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Raises the cancelled flag of queued work when run (by the future's cancel listener).
 */
public final class CancelRunnable implements Runnable {
    public final AtomicBoolean cancelled;
    public final int kind;

    public CancelRunnable(AtomicBoolean cancelled, int kind) {
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public void run() {
        cancelled.set(true);
    }
}
