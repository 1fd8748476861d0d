// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener as the code names it
// (insets.PaddingInsetsListener): applies window insets given the view's initial padding.
package insets;

import android.view.View;

import view.WindowInsetsCompat;

public interface PaddingInsetsListener {
    WindowInsetsCompat applyInsets(View view, WindowInsetsCompat insets, RelativePadding initialPadding);
}
