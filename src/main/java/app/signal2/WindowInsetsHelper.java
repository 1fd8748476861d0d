/*
 * Static wrappers around WindowInsets.Builder: create an empty builder or one copied from existing
 * insets, then set system-window, stable, gesture, mandatory-gesture or tappable-element insets on
 * it. Each setter changes the builder passed in and returns nothing, so the caller builds the
 * final WindowInsets from that same builder.
 */
package app.signal2;

import android.graphics.Insets;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder copyBuilder(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }
}
