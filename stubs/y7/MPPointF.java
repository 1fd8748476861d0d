// Stand-in for MPAndroidChart's MPPointF; the charting library is not
// served here, so this small class keeps what the app's charts use.
package y7;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
