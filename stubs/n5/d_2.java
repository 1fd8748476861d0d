// Stand-in for two helpers under the shortened name n5.d_2: NavDestination's display name of an id
// for log messages (p), and data binding's TextViewBindingAdapter.setText (C).
package n5;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public final class d_2 {

    private d_2() {
    }

    /** getDisplayName: source is the Context whose resources name the id. */
    public static String p(Object source, int id) {
        if (id <= 0x00FFFFFF || !(source instanceof Context)) {
            return String.valueOf(id);
        }
        try {
            return ((Context) source).getResources().getResourceName(id);
        } catch (Resources.NotFoundException e) {
            return String.valueOf(id);
        }
    }

    /** setText, skipped when the text shown is already the same. */
    public static void C(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
