// Stands in for androidx.core.view.WindowInsetsControllerCompat's API 30 implementation: hideIme()
// hides the IME through the window's real WindowInsetsController.
package u0;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import app.data.KeyboardOrQuery;

public class InsetsControllerImpl30 extends InsetsControllerImpl20 {
    public InsetsControllerImpl30(Window window, KeyboardOrQuery keyboard) {
        super(window, keyboard);
    }

    @Override
    public void hideIme() {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.ime());
        } else {
            super.hideIme();
        }
    }
}
