// Stand-in for androidx.appcompat's AlertController.AlertParams as the signal screen names it
// (host.DialogParams): the title and message a dialog builder's params hold; apply hands them to
// the real builder before the dialog is shown.
package host;

import androidx.appcompat.app.AlertDialog;

public class DialogParams {
    public CharSequence title;
    public CharSequence message;

    public void apply(AlertDialog.Builder builder) {
        if (title != null) {
            builder.setTitle(title);
        }
        if (message != null) {
            builder.setMessage(message);
        }
    }
}
