// Stands in for Material's ClearTextEndIconDelegate: the clear-text icon of a text field, shown
// while the field is focused and not empty.
package e9;

import android.view.View;
import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public final EditText editText;
    public final View endIcon;

    public ClearTextEndIconDelegate(EditText editText, View endIcon) {
        this.editText = editText;
        this.endIcon = endIcon;
    }

    /** shouldBeVisible. */
    public boolean shouldBeVisible() {
        return editText != null && (editText.hasFocus() || endIcon.hasFocus())
                && editText.getText().length() > 0;
    }

    /** animateIcon(show). */
    public void animateIcon(boolean show) {
        // Shown or hidden at once; Material fades and scales it.
        endIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
