// Stand-in for androidx.core.view.WindowInsetsControllerCompat's API 35 implementation (shortened
// name u0.p1_2): same IME hiding as the API 30 one.
package u0;

import android.view.Window;

import app.data.KeyboardOrQuery;

public class p1_2 extends o1_2 {
    public p1_2(Window window, KeyboardOrQuery keyboard) {
        super(window, keyboard);
    }
}
