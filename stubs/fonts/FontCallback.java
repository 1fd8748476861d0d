// Stands in for androidx.core.content.res.ResourcesCompat.FontCallback: told when a requested font
// has been loaded.
package fonts;

import android.graphics.Typeface;

public interface FontCallback {
    void onFontLoaded(Typeface typeface);
}
