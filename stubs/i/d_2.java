// Stand-in for appcompat's AlertController.AlertParams (shortened name i.d_2): the title, message,
// icon and neutral button that callers fill in before the builder shows the dialog.
package i;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class d_2 {
    /** Icon resource id (0 = none). */
    public int c;
    /** Title. */
    public CharSequence e;
    /** Message. */
    public CharSequence g;
    /** Neutral button text. */
    public CharSequence l;
    /** Neutral button listener. */
    public DialogInterface.OnClickListener m;

    /** Copies the filled-in values onto the real builder, as AlertParams.apply does. */
    public void apply(AlertDialog.Builder builder) {
        if (c != 0) {
            builder.setIcon(c);
        }
        if (e != null) {
            builder.setTitle(e);
        }
        if (g != null) {
            builder.setMessage(g);
        }
        if (l != null) {
            builder.setNeutralButton(l, m);
        }
    }
}
