// Stands in for appcompat's AlertController.AlertParams as the store login names it (app.base.AlertParams).
package app.base;

import androidx.appcompat.app.AlertDialog;

/**
 * Title and message of a store login dialog.
 */
public final class AlertParams {
    public CharSequence title;
    public CharSequence message;

    public void apply(AlertDialog.Builder builder) {
        if (title != null) builder.setTitle(title);
        if (message != null) builder.setMessage(message);
    }
}
