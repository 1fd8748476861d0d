package callbacks;

import android.util.Log;

import app.sim.UssdListener;

/**
 * Listener of a USSD queue, picked by kind. Kind 25 is the Plans tab's: the purchase is dialed
 * and the operator answers on the phone's own screen, so each result and the end of the queue
 * are only written to the log.
 */
public final class TaggedCallback implements UssdListener {
    private static final String TAG = "PlanesUssd";

    /**
     * kind is only logged. The listener behaves the same for every kind.
     */
    public final int kind;

    public TaggedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        // The kind in the log tells apart the queues of different callers.
        Log.d(TAG, "Cola USSD terminada (" + kind + ")");
    }

    @Override
    public void onReply(int index, String reason) {
        // On the dialed path the reason is null: the call was placed and the reply is the phone's.
        Log.d(TAG, "Código " + index + ": " + (reason != null ? reason : "marcado"));
    }
}
