// Stands in for WorkerWrapper.Resolution.Finished: a is the worker's result.
package work.tasks;

public final class y_2 extends b0_2 {
    public final u2.r_2 a;

    public y_2(u2.r_2 result) {
        this.a = result;
    }
}
