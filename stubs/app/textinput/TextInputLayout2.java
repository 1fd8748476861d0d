// Stands in for Material's TextInputLayout end-icon holder (app.textinput.TextInputLayout2): the
// icon button whose tooltip follows its content description.
package app.textinput;

import com.google.android.material.internal.CheckableImageButton;

public final class TextInputLayout2 {
    public final CheckableImageButton iconButton;

    public TextInputLayout2(CheckableImageButton iconButton) {
        this.iconButton = iconButton;
    }
}
