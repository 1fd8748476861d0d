// Stand-in for Material's password-toggle end-icon delegate (textinput.PasswordFieldHolder): the
// field whose masking the icon toggles and the layout whose icon state follows it.
package textinput;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class PasswordFieldHolder {
    public final TextInputLayout layout;
    public EditText passwordView;

    public PasswordFieldHolder(TextInputLayout layout) {
        this.layout = layout;
        this.passwordView = layout.getEditText();
    }

    /** refreshIconState: the toggle icon shows the new masked/visible state. */
    public void notifyChanged() {
        layout.refreshEndIconDrawableState();
    }
}
