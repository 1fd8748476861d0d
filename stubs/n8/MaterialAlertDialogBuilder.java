// Stands in for Material's MaterialAlertDialogBuilder: a thin subclass of the real builder; params
// holds what callers fill in, applied when applyParamsAndShow() shows the dialog.
package n8;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import i.AlertParams;

public class MaterialAlertDialogBuilder extends com.google.android.material.dialog.MaterialAlertDialogBuilder {
    /** The params (title, message, icon, neutral button) applied when the dialog is shown. */
    public final AlertParams params = new AlertParams();

    public MaterialAlertDialogBuilder(Context context) {
        super(context);
    }

    /** show(). */
    public AlertDialog applyParamsAndShow() {
        params.apply(this);
        return show();
    }

    /** setNegativeButton(text, null): the button only closes the dialog. */
    public MaterialAlertDialogBuilder withNegativeButton(CharSequence text) {
        setNegativeButton(text, null);
        return this;
    }

    /** setPositiveButton. */
    public MaterialAlertDialogBuilder withPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setView. */
    public MaterialAlertDialogBuilder withView(View view) {
        setView(view);
        return this;
    }
}
