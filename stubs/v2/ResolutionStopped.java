// Stands in for WorkerWrapper.Resolution.Stopped (work-runtime internal), with the stop reason.
package v2;

public final class ResolutionStopped extends work.tasks.b0_2 {
    public final int stopReason;

    public ResolutionStopped(int stopReason) {
        this.stopReason = stopReason;
    }
}
