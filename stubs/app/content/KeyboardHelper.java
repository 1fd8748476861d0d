// Stands in for androidx.core's SoftwareKeyboardControllerCompat (API 30 form): shows or hides the
// soft keyboard of a view through its window insets controller.
package app.content;

import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class KeyboardHelper {
    public final int kind;
    public View view;

    public KeyboardHelper(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    public void show() {
        WindowInsetsController controller = view.getWindowInsetsController();
        if (controller != null) controller.show(WindowInsets.Type.ime());
    }

    public void hide() {
        WindowInsetsController controller = view.getWindowInsetsController();
        if (controller != null) controller.hide(WindowInsets.Type.ime());
    }
}
