// Stands in for android.os.CancellationSignal.OnCancelListener as the fragment transition code names it.
package cancel;

/**
 * Told when the work it watches is cancelled.
 */
public interface CancelListener {
    void onCancel();
}
