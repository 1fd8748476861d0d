// Stand-in for Material's MaterialAlertDialogBuilder (shortened name n8.b_2): a thin subclass of
// the real builder; h holds the params callers fill in, g() shows the dialog.
package n8;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import i.AlertParams;

public class b_2 extends MaterialAlertDialogBuilder {
    /** The params (title, message, icon, neutral button) applied when the dialog is shown. */
    public final AlertParams h = new AlertParams();

    public b_2(Context context) {
        super(context);
    }

    /** show(). */
    public AlertDialog g() {
        h.apply(this);
        return show();
    }

    /** setNegativeButton(text, null): the button only closes the dialog. */
    public b_2 h(CharSequence text) {
        setNegativeButton(text, null);
        return this;
    }

    /** setPositiveButton. */
    public b_2 i(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    /** setView. */
    public b_2 j(View view) {
        setView(view);
        return this;
    }
}
