/*
 * Sends one transfer-screen USSD session through the number picker's handler. Each non-null
 * operator reply is gathered into one text, which is shown in a dialog when the session completes;
 * with no replies the dialog shows a fixed message instead.
 */
package contacts;

import android.app.Activity;

import app.sim.UssdListener;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.minobex.simple.activities.transferir.TransferActivity;

import session.ApiSession;

/**
 * Sends the transfer screen's USSD sessions (transfer, PIN change) through its USSD handler and
 * shows the operator's reply.
 */
public final class TransferUssdLauncher {
    public final TransferActivity activity;

    public TransferUssdLauncher(TransferActivity activity) {
        this.activity = activity;
    }

    public void launch(ApiSession session) {
        // One builder per launch, shared by both callbacks: onReply fills it and onComplete reads
        // it, so replies from separate launches never mix.
        StringBuilder replies = new StringBuilder();
        activity.numberPicker.handler.start(true, session.requests, new UssdListener() {
            @Override
            public void onComplete() {
                Activity screen = activity;
                // Showing a dialog on a finishing or destroyed activity would fail, so the
                // gathered replies are dropped then.
                if (screen.isFinishing() || screen.isDestroyed()) {
                    return;
                }
                new MaterialAlertDialogBuilder(screen)
                        .setTitle("Transferir saldo")
                        .setMessage(replies.length() > 0 ? replies.toString() : "No se recibió respuesta del operador.")
                        .setPositiveButton("Aceptar", null)
                        .show();
            }

            @Override
            public void onReply(int code, String reply) {
                // The reply code is ignored and null replies add nothing, not even a separator.
                if (reply != null) {
                    // The newline goes only between replies: "A" then "B" gives "A\nB".
                    if (replies.length() > 0) {
                        replies.append('\n');
                    }
                    replies.append(reply);
                }
            }
        });
    }
}
