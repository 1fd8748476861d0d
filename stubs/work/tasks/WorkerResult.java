// Stand-in for androidx.work.ListenableWorker.Result (work.tasks.WorkerResult): the base of the
// success, failure and retry results.
package work.tasks;

public abstract class WorkerResult {
}
