// Stand-in for Material's clear-text end-icon delegate (textinput.EditTextHolder): the field the
// clear icon empties and the layout whose end icon state follows it.
package textinput;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public class EditTextHolder {
    public final TextInputLayout layout;
    public EditText editText;

    public EditTextHolder(TextInputLayout layout) {
        this.layout = layout;
        this.editText = layout.getEditText();
    }

    /** refreshIconState: the end icon is redrawn for the field's new state. */
    public void notifyChanged() {
        layout.refreshEndIconDrawableState();
    }
}
