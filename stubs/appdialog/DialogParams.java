// Stand-in for appcompat's AlertController.AlertParams as the Wi-Fi tab names it
// (appdialog.DialogParams): what an alert dialog builder collects before create() (title, message,
// content view, buttons, cancelable); apply hands it to a real builder. host.DialogParams and
// app.dialog.AlertParams are the same params under the other screens' names.
package appdialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogParams {

    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    /** A custom content view, or null to inflate viewLayoutResId (0 = none). */
    public View view;
    public int viewLayoutResId;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public void apply(AlertDialog.Builder builder) {
        if (title != null) builder.setTitle(title);
        if (message != null) builder.setMessage(message);
        if (view != null) {
            builder.setView(view);
        } else if (viewLayoutResId != 0) {
            builder.setView(viewLayoutResId);
        }
        if (positiveText != null) builder.setPositiveButton(positiveText, positiveListener);
        if (negativeText != null) builder.setNegativeButton(negativeText, negativeListener);
        builder.setCancelable(cancelable);
    }
}
