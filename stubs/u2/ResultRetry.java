// Stands in for ListenableWorker.Result.Retry.
package u2;

public final class ResultRetry extends ListenableWorkerResult {
}
