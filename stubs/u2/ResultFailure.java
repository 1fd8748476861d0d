// Stands in for ListenableWorker.Result.Failure under a shortened name (no output data).
package u2;

public final class ResultFailure extends ListenableWorkerResult {
}
