// Stand-in for Material's MaterialAttributes.resolveTypedValueOrThrow under the name the Charts tab
// uses (theme.ThemeAttrs): the theme value of an attribute, seen from a view.
package theme;

import android.util.TypedValue;
import android.view.View;

public final class ThemeAttrs {
    private ThemeAttrs() {
    }

    public static TypedValue resolve(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getResources().getResourceName(attr)
                    + " is not set in the theme of " + view.getClass().getCanonicalName());
        }
        return value;
    }
}
