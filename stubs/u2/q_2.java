// Stands in for ListenableWorker.Result.Success under a shortened name: a is the output data.
package u2;

public final class q_2 extends r_2 {
    public final f_2 a;

    public q_2(f_2 outputData) {
        this.a = outputData;
    }
}
