// Stands in for Material's MaterialAlertDialogBuilder as the store login names it (app.dialog.AlertDialogBuilder).
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.base.AlertParams;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Material alert dialog of the store login screen; title and message go through params.
 */
public class AlertDialogBuilder extends MaterialAlertDialogBuilder {
    public final AlertParams params = new AlertParams();

    public AlertDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public AlertDialog show() {
        params.apply(this);
        return super.show();
    }
}
