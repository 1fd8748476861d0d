// Stands in for Material's MotionTiming under its shortened name: the timing of one animated
// property (a delay, b duration, c interpolator, d repeat count, e repeat mode).
package app.motion;

import android.animation.TimeInterpolator;

public class d_2 {
    public long a;
    public long b;
    public TimeInterpolator c;
    public int d;
    public int e;
}
