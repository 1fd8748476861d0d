// Stands in for WorkerWrapper.Resolution.ResetWorkerStatus: a tells whether to reschedule.
package work.tasks;

public final class a0_2 extends b0_2 {
    public final boolean a;

    public a0_2(boolean reschedule) {
        this.a = reschedule;
    }
}
