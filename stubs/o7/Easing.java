// Stand-in for MPAndroidChart's Easing (EaseInOutQuad); the charting library is not
// served here, so this small class keeps what the app's charts use.
package o7;

import android.animation.TimeInterpolator;

public final class Easing {
    public static final TimeInterpolator EASE_IN_OUT_QUAD = input -> {
        float t = input * 2f;
        if (t < 1f) return 0.5f * t * t;
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    private Easing() {
    }
}
