// Stand-in for MPAndroidChart's MPPointF under its shortened name (y7.c_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package y7;

public class c_2 {
    public float x;
    public float y;

    public c_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
