// Stands in for appcompat's AlertController.AlertParams: the title, message, icon and neutral button
// that callers fill in before the builder shows the dialog.
package i;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class AlertParams {
    /** Icon resource id (0 = none). */
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    public CharSequence neutralButtonText;
    public DialogInterface.OnClickListener neutralButtonListener;

    /** Copies the filled-in values onto the real builder, as AlertParams.apply does. */
    public void apply(AlertDialog.Builder builder) {
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
        if (neutralButtonText != null) {
            builder.setNeutralButton(neutralButtonText, neutralButtonListener);
        }
    }
}
