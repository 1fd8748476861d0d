// Stand-in for androidx.appcompat.app.AlertDialog.Builder as the list click listeners name it
// (app.dialog.builder.AlertDialogBuilder): params collects title, message, view and buttons;
// create() makes the dialog from them and show() shows it.
package app.dialog.builder;

import android.content.Context;
import android.content.DialogInterface;

import app.dialog.AlertParams;
import appdialog.AppDialog;

public class AlertDialogBuilder {

    public final Context context;
    public final Object params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertParams p = (AlertParams) params;
        p.positiveText = text;
        p.positiveListener = listener;
        return this;
    }

    /** A negative button that only closes the dialog. */
    public AlertDialogBuilder setNegativeButton(CharSequence text) {
        AlertParams p = (AlertParams) params;
        p.negativeText = text;
        // Always null here; AlertDialog.Builder takes the listener as a second argument.
        p.negativeListener = null;
        return this;
    }

    public AppDialog create() {
        return AppDialog.create(context, (AlertParams) params);
    }

    public AppDialog show() {
        AppDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
