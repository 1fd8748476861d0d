// Stands in for ListenableWorker.Result.Success, with its output data.
package u2;

public final class ResultSuccess extends ListenableWorkerResult {
    public final androidx.work.Data outputData;

    public ResultSuccess(androidx.work.Data outputData) {
        this.outputData = outputData;
    }
}
