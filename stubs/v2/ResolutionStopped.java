// Stands in for WorkerWrapper.Resolution.Stopped (work-runtime internal): a is the stop reason.
package v2;

public final class ResolutionStopped extends work.tasks.b0_2 {
    public final int a;

    public ResolutionStopped(int stopReason) {
        this.a = stopReason;
    }
}
