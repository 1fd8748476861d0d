// Stands in for ListenableWorker.Result.Success under a shortened name: a is the output data.
package u2;

public final class ResultSuccess extends ListenableWorkerResult {
    public final androidx.work.Data a;

    public ResultSuccess(androidx.work.Data outputData) {
        this.a = outputData;
    }
}
