// Stand-in for androidx.appcompat.app.AlertDialog.Builder (alerts.AlertDialogBuilder): callers fill
// params (compat.AlertParams) and the buttons; create() makes the real dialog (Material builder).
package alerts;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import compat.AlertDialog;
import compat.AlertParams;

/**
 * Unlike appcompat's AlertDialog.Builder, this stub has setters only for the two buttons and a
 * view, and create() builds the dialog with MaterialAlertDialogBuilder.
 */
public final class AlertDialogBuilder {
    public final Object params;

    public AlertDialogBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    public AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        ((AlertParams) params).positiveText = text;
        ((AlertParams) params).positiveListener = listener;
        return this;
    }

    /** A negative button with no listener: it only closes the dialog. */
    public AlertDialogBuilder setNegativeButton(CharSequence text) {
        ((AlertParams) params).negativeText = text;
        ((AlertParams) params).negativeListener = null;
        return this;
    }

    public AlertDialogBuilder setView(View view) {
        ((AlertParams) params).view = view;
        return this;
    }

    public AlertDialog create() {
        AlertParams p = (AlertParams) params;
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(p.context);
        if (p.title != null) {
            builder.setTitle(p.title);
        }
        if (p.message != null) {
            builder.setMessage(p.message);
        }
        if (p.view != null) {
            builder.setView(p.view);
        }
        if (p.positiveText != null) {
            builder.setPositiveButton(p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            builder.setNegativeButton(p.negativeText, p.negativeListener);
        }
        return new AlertDialog(builder.create());
    }

    public AlertDialog show() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }
}
