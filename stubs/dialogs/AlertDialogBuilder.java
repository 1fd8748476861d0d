// Stand-in for androidx.appcompat.app.AlertDialog.Builder as the signal screen and the Wi-Fi tab
// name it (dialogs.AlertDialogBuilder): a thin subclass of the real builder; params holds what
// callers fill in (appdialog.DialogParams fields, buttons included) and create() builds the
// dialog from it (appdialog.AppDialog).
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import appdialog.AppDialog;
import appdialog.DialogParams;

public class AlertDialogBuilder extends AlertDialog.Builder {
    /** The dialog's params; host.DialogParams, which extends appdialog.DialogParams. */
    public final Object params = new host.DialogParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        DialogParams p = (DialogParams) params;
        p.positiveText = text;
        p.positiveListener = listener;
        return this;
    }

    @Override
    public AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        DialogParams p = (DialogParams) params;
        p.negativeText = text;
        p.negativeListener = listener;
        return this;
    }

    /** setNegativeButton(text, null): the button only closes the dialog. */
    public AlertDialogBuilder setNegativeButton(CharSequence text) {
        return setNegativeButton(text, null);
    }

    /** create: the dialog built from params (show() creates and shows it). */
    @Override
    public AppDialog create() {
        // Inherited setters such as setTitle fill AlertDialog.Builder's own fields, which this
        // create() never reads.
        return AppDialog.create(getContext(), (DialogParams) params);
    }
}
