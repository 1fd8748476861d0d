// Stands in for ListenableWorker.Result.Failure (no output data).
package u2;

public final class ResultFailure extends ListenableWorkerResult {
}
