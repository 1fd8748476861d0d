// Stand-in for WorkManager's WorkerStoppedException (work.tasks.StopException): the work was
// stopped, with the reason.
package work.tasks;

public final class StopException extends RuntimeException {
    public final int stopReason;

    public StopException(int stopReason) {
        super("Worker stopped, reason " + stopReason);
        this.stopReason = stopReason;
    }
}
