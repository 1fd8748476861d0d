// Stands in for AutoScrollHelper's ClampedScroller: the ramp of an auto-scroll. startTime, stopTime
// (-1 while running), deltaTime the time of the last delta, stopValue the value at stop,
// effectiveRampDown the ramp-down duration, targetVelocity; getValueAt gives the ramp value at a
// time.
package y0;

public final class ClampedScroller {
    public final int rampUpDuration;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int effectiveRampDown;
    public float targetVelocity;

    public ClampedScroller(int rampUpDuration) {
        this.rampUpDuration = rampUpDuration;
    }

    public float getValueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0.0F;
        }
        if (stopTime < 0L || currentTime < stopTime) {
            return 0.5F * constrain((currentTime - startTime) / (float) rampUpDuration);
        }
        return (1.0F - stopValue) + stopValue * constrain((currentTime - stopTime) / (float) effectiveRampDown);
    }

    private static float constrain(float value) {
        return value < 0.0F ? 0.0F : Math.min(value, 1.0F);
    }
}
