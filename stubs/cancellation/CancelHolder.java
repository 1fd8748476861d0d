// Stand-in for androidx.core.os.CancellationSignal (cancellation.CancelHolder): a cancel request
// recorded before the framework signal exists is applied when it is created.
package cancellation;

import android.os.CancellationSignal;

public final class CancelHolder {
    public CancellationSignal signal;
    public boolean cancelled;

    /** cancel(): marks the holder cancelled and cancels the framework signal if there is one. */
    public void cancel() {
        CancellationSignal current;
        synchronized (this) {
            if (cancelled) {
                return;
            }
            cancelled = true;
            current = signal;
        }
        // No OnCancelListener is run here, unlike androidx.
        if (current != null) {
            current.cancel();
        }
    }
}
