// Stands in for WorkerWrapper.Resolution.Stopped (work-runtime internal), with the stop reason.
package v2;

public final class ResolutionStopped extends work.tasks.Resolution {
    public final int stopReason;

    public ResolutionStopped(int stopReason) {
        this.stopReason = stopReason;
    }
}
