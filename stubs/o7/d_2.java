// Stand-in for MPAndroidChart's Easing (EaseInOutQuad) under its shortened name (o7.d_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package o7;

import android.animation.TimeInterpolator;

public final class d_2 {
    public static final TimeInterpolator a = input -> {
        float t = input * 2f;
        if (t < 1f) return 0.5f * t * t;
        t -= 1f;
        return -0.5f * (t * (t - 2f) - 1f);
    };

    private d_2() {
    }
}
