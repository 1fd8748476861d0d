// Stands in for concurrent-futures' CallbackToFutureAdapter.Resolver (futures.WorkerTask).
package futures;

/**
 * Work that completes a future through the given completer; returns a label for debugging.
 */
public interface WorkerTask {
    Object runInBackground(WorkerParams workerParams);
}
