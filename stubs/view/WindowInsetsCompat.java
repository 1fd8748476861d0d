// Stand-in for androidx.core.view.WindowInsetsCompat as the code names it (view.WindowInsetsCompat):
// a thin subclass of the real one.
package view;

public class WindowInsetsCompat extends androidx.core.view.WindowInsetsCompat {
    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        super(insets);
    }
}
