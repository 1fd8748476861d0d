// Stands in for AutoScrollHelper's ClampedScroller under a shortened name: the ramp of an
// auto-scroll. e start time, g stop time (-1 while running), f time of the last delta, h value at
// stop, i ramp-down duration, d target velocity; a gives the ramp value at a time.
package y0;

public final class a_2 {
    public final int rampUpDuration;
    public long e = Long.MIN_VALUE;
    public long g = -1L;
    public long f;
    public float h;
    public int i;
    public float d;

    public a_2(int rampUpDuration) {
        this.rampUpDuration = rampUpDuration;
    }

    public float a(long currentTime) {
        if (currentTime < e) {
            return 0.0F;
        }
        if (g < 0L || currentTime < g) {
            return 0.5F * constrain((currentTime - e) / (float) rampUpDuration);
        }
        return (1.0F - h) + h * constrain((currentTime - g) / (float) i);
    }

    private static float constrain(float value) {
        return value < 0.0F ? 0.0F : Math.min(value, 1.0F);
    }
}
