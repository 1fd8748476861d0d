// Stands in for appcompat's AlertController.AlertParams as the cart names it (alerts.DialogParams).
package alerts;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * What a cart dialog shows: title, message, or a list of items with the listener that gets the
 * chosen index.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemListener;

    /**
     * Unlike appcompat's, applies no icon, buttons or view.
     */
    public void apply(AlertDialog.Builder builder) {
        if (title != null) builder.setTitle(title);
        if (message != null) builder.setMessage(message);
        if (items != null) builder.setItems(items, itemListener);
    }
}
