// Stand-in for Material's ClearTextEndIconDelegate (shortened name e9.c_2): the clear-text icon of
// a text field. t tells whether the icon should show (field focused and not empty), s shows or
// hides it.
package e9;

import android.view.View;
import android.widget.EditText;

public class c_2 {
    public final EditText editText;
    public final View endIcon;

    public c_2(EditText editText, View endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    /** shouldBeVisible. */
    public boolean t() {
        return editText != null && (editText.hasFocus() || endIcon.hasFocus())
                && editText.getText().length() > 0;
    }

    /** animateIcon(show). */
    public void s(boolean show) {
        endIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
