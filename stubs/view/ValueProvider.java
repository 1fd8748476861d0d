// Stand-in for androidx.core.view.OnApplyWindowInsetsListener as the code names it
// (view.ValueProvider).
package view;

import android.view.View;

public interface ValueProvider {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
