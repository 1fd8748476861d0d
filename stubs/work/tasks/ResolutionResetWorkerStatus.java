// Stands in for WorkerWrapper.Resolution.ResetWorkerStatus (work-runtime internal): the run did not
// start; reschedule tells whether to queue it again.
package work.tasks;

public final class ResolutionResetWorkerStatus extends Resolution {
    public final boolean reschedule;

    public ResolutionResetWorkerStatus(boolean reschedule) {
        this.reschedule = reschedule;
    }
}
