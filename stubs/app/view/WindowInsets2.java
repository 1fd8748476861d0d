// Stands in for androidx.core's WindowInsetsCompat.Impl (app.view.WindowInsets2): the insets of
// each type mask, wrapped as app.graphics.Insets2.
package app.view;

import app.graphics.Insets2;

public final class WindowInsets2 {
    public final androidx.core.view.WindowInsetsCompat insets;

    public WindowInsets2(androidx.core.view.WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public Insets2 getInsets(int typeMask) {
        return new Insets2(insets.getInsets(typeMask));
    }

    public Insets2 getInsetsIgnoringVisibility(int typeMask) {
        return new Insets2(insets.getInsetsIgnoringVisibility(typeMask));
    }
}
