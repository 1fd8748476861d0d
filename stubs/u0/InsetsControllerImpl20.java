// Stands in for androidx.core.view.WindowInsetsControllerCompat's implementation before API 30:
// hideIme() hides the soft keyboard (hide(Type.ime())) through the keyboard controller of the
// focused view.
package u0;

import android.view.Window;

import app.data.KeyboardOrQuery;

public class InsetsControllerImpl20 {
    public final Window window;
    public final KeyboardOrQuery keyboard;

    public InsetsControllerImpl20(Window window, KeyboardOrQuery keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    /** hide(WindowInsetsCompat.Type.ime()). */
    public void hideIme() {
        keyboard.hide();
    }
}
