// Stands in for Material's MaterialAlertDialogBuilder as the cart names it (dialogs.MessageDialogBuilder).
package dialogs;

import android.content.Context;

import app.coroutines.DatabaseCallback;

/**
 * The cart screen's message dialog (title, message, buttons or a list of choices).
 */
public class MessageDialogBuilder extends DatabaseCallback {
    public MessageDialogBuilder(Context context) {
        super(context);
    }
}
