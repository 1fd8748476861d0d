// Stand-in for two library helpers: NavDestination's display name of an id for log messages
// (getDisplayName), and data binding's TextViewBindingAdapter.setText (setText).
package n5;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public final class TextHelpers {

    private TextHelpers() {
    }

    /** getDisplayName: source is the Context whose resources name the id. */
    public static String getDisplayName(Object source, int id) {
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
    public static void setText(TextView view, CharSequence text) {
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
