// Stands in for androidx.core's SoftwareKeyboardControllerCompat (API 30 form): the view whose
// soft keyboard it controls.
package app.content;

import android.view.View;

public final class KeyboardHelper {
    public final int kind;
    public View view;

    public KeyboardHelper(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }
}
