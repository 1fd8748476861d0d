// Stands in for Material's MaterialAlertDialogBuilder under the merged name app.coroutines.DatabaseCallback.
package app.coroutines;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alerts.DialogParams;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Material alert-dialog builder whose title, message and item list are filled in through params
 * and applied when it is shown.
 */
public class DatabaseCallback extends MaterialAlertDialogBuilder {
    public final DialogParams params = new DialogParams();

    public DatabaseCallback(Context context) {
        super(context);
    }

    @Override
    public AlertDialog show() {
        params.apply(this);
        return super.show();
    }
}
