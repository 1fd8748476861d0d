// Stands in for ListenableWorker.Result.Retry under a shortened name.
package u2;

public final class ResultRetry extends ListenableWorkerResult {
}
