// Stands in for androidx.work.ListenableWorker.Result under a shortened name: how a worker ended
// (u2.ResultSuccess success, u2.ResultRetry retry, u2.ResultFailure failure).
package u2;

public abstract class ListenableWorkerResult {
}
