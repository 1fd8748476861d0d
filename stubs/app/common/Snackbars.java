// Stands in for Material's Snackbar.make (app.common.Snackbars).
package app.common;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short messages at the bottom of a screen.
 */
public final class Snackbars {

    private Snackbars() {
    }

    /**
     * Always LENGTH_LONG here; Snackbar.make takes the duration as an argument.
     */
    public static Snackbar make(View view, CharSequence text) {
        return Snackbar.make(view, text, Snackbar.LENGTH_LONG);
    }
}
