// Stand-in for MPAndroidChart's Entry; the charting library is not
// served here, so this small class keeps what the app's charts use.
package r7;

/** A point: x, y, and data what the caller attached. */
public class Entry {
    public final float x;
    public final float y;
    public final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }
}
