// Stands in for Material's theme-resolving utilities under a shortened name (merged): K is
// MaterialAttributes.resolveTypedValueOrThrow(view, attr), G MotionUtils.resolveThemeDuration and H
// MotionUtils.resolveThemeInterpolator, each handed on to the real class.
package a;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.google.android.material.motion.MotionUtils;
import com.google.android.material.resources.MaterialAttributes;

public final class a_2 {
    private a_2() {
    }

    /** The value the view's theme gives attr (throws when the theme lacks it). */
    public static TypedValue K(View view, int attr) {
        return MaterialAttributes.resolveTypedValueOrThrow(view, attr);
    }

    /** The duration the theme gives attr, or defaultDuration. */
    public static int G(Context context, int attr, int defaultDuration) {
        return MotionUtils.resolveThemeDuration(context, attr, defaultDuration);
    }

    /** The interpolator the theme gives attr, or defaultInterpolator. */
    public static TimeInterpolator H(Context context, int attr, TimeInterpolator defaultInterpolator) {
        return MotionUtils.resolveThemeInterpolator(context, attr, defaultInterpolator);
    }

    /** SavedStateWriter.putSavedState: stores value under key in bundle. */
    public static void z(android.os.Bundle bundle, String key, android.os.Bundle value) {
        bundle.putBundle(key, value);
    }
}
