// Stands in for androidx.core.view.WindowInsetsCompat under this name (app.view.WindowInsetsCompat):
// a thin wrapper of the real insets; impl reads them.
package app.view;

public final class WindowInsetsCompat {
    public final androidx.core.view.WindowInsetsCompat insets;
    public final WindowInsets2 impl;

    public WindowInsetsCompat(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
        this.impl = new WindowInsets2(insets);
    }
}
