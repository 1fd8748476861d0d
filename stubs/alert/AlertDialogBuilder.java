// Stands in for Material's MaterialAlertDialogBuilder as the recharge screen names it (alert.AlertDialogBuilder).
package alert;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import i.AlertParams;

/**
 * Material alert dialog of the recharge screen; params are appcompat's alert params (e title,
 * g message).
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
