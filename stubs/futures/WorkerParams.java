// Stands in for concurrent-futures' CallbackToFutureAdapter.Completer (futures.WorkerParams).
package futures;

/**
 * The completer given to a background task: listener is the future it completes.
 */
public class WorkerParams {
    public Listener listener;
}
