// Stands in for androidx.core.view.WindowInsetsControllerCompat's API 35 implementation: same IME
// hiding as the API 30 one.
package u0;

import android.view.Window;

import app.data.KeyboardOrQuery;

public class InsetsControllerImpl35 extends InsetsControllerImpl30 {
    public InsetsControllerImpl35(Window window, KeyboardOrQuery keyboard) {
        super(window, keyboard);
    }
}
