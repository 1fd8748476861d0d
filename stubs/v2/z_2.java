// Stands in for WorkerWrapper.Resolution.Stopped (work-runtime internal): a is the stop reason.
package v2;

public final class z_2 extends work.tasks.b0_2 {
    public final int a;

    public z_2(int stopReason) {
        this.a = stopReason;
    }
}
