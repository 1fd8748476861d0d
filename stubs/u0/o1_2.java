// Stand-in for androidx.core.view.WindowInsetsControllerCompat's API 30 implementation (shortened
// name u0.o1_2): D hides the IME through the window's real WindowInsetsController.
package u0;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import app.data.KeyboardOrQuery;

public class o1_2 extends n1 {
    public o1_2(Window window, KeyboardOrQuery keyboard) {
        super(window, keyboard);
    }

    @Override
    public void D() {
        WindowInsetsController controller = window.getInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.ime());
        } else {
            super.D();
        }
    }
}
