// Stand-in for MPAndroidChart's Entry under its shortened name (r7.d_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package r7;

/** A point: i is x, j is y, data what the caller attached. */
public class d_2 {
    public final float i;
    public final float j;
    public final Object data;

    public d_2(float x, float y, Object data) {
        this.i = x;
        this.j = y;
        this.data = data;
    }
}
