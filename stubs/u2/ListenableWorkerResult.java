// Stands in for androidx.work.ListenableWorker.Result: how a worker ended (u2.ResultSuccess,
// u2.ResultRetry, u2.ResultFailure).
package u2;

public abstract class ListenableWorkerResult {
}
