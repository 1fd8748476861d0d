// Stands in for androidx.core's OnApplyWindowInsetsListener (app.callbacks.Callbacks), on the
// app.view.WindowInsetsCompat wrapper.
package app.callbacks;

import android.view.View;

import app.view.WindowInsetsCompat;

public interface Callbacks {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
