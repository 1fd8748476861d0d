/*
 * Provides interpolators that are created once when the class loads and shared by every caller. It
 * also has static helpers that blend a start value and an end value by a fraction. mapRange
 * returns an end value outside a sub-range of the fraction and passes the rescaled fraction to
 * lerp.
 */
package app.motion;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public abstract class AnimationUtils {
    public static final FastOutLinearInInterpolator EASE_IN;
    public static final FastOutSlowInInterpolator EASE_IN_OUT;
    public static final LinearOutSlowInInterpolator EASE_OUT;
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR;
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    static {
        EASE_OUT = new LinearOutSlowInInterpolator();
        EASE_IN = new FastOutLinearInInterpolator();
        EASE_IN_OUT = new FastOutSlowInInterpolator();
        DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    }

    public AnimationUtils() {
    }

    public static float lerp(float startValue, float endValue, float fraction) {
        return a0.Helpers.lerp(endValue, startValue, fraction, startValue);
    }

    /**
     * Example: with startFraction 0.2, endFraction 0.6 and fraction 0.4, the fraction rescales to
     * 0.5. When both fractions are equal, the two checks always return an end value, so the
     * division never runs with a zero span.
     */
    public static float mapRange(float startValue, float endValue, float startFraction, float endFraction, float fraction) {
        if (fraction <= startFraction) {
            return startValue;
        } else {
            return fraction >= endFraction ? endValue : lerp(startValue, endValue, (fraction - startFraction) / (endFraction - startFraction));
        }
    }

    /**
     * Math.round rounds the offset half up, so 10 to 20 at 0.25 gives 10 + round(2.5) = 13.
     */
    public static int lerpInt(int startValue, int endValue, float fraction) {
        return startValue + Math.round(fraction * (endValue - startValue));
    }
}
