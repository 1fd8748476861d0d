// Stands in for Material's MotionTiming: the timing of one animated property.
package app.motion;

import android.animation.TimeInterpolator;

public class MotionTiming {
    public long delay;
    public long duration;
    public TimeInterpolator interpolator;
    public int repeatCount;
    public int repeatMode;
}
