// Stands in for MPAndroidChart's Entry under a second shortened name: a thin subclass of r7.d_2.
package r7;

public class ChartEntry extends d_2 {
    public ChartEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
