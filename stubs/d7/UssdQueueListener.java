// Stands in for a Kotlin lambda class shared by several lambdas (kind picks it; it carries no
// captured state). Kind 28 is the listener of the transfer screen's USSD queue
// (UssdCallHandler.start): the replies themselves reach the screen through UssdSender, so this
// listener only records how the queue went.
package d7;

import android.util.Log;

import app.sim.UssdListener;

public final class UssdQueueListener implements UssdListener {
    public final int kind;

    public UssdQueueListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        Log.d("TransferActivity", "Cola USSD de la transferencia terminada");
    }

    @Override
    public void onReply(int index, String reason) {
        Log.w("TransferActivity", "Error en el código USSD " + index + ": " + reason);
    }
}
