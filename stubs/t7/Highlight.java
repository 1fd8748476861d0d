// Stand-in for MPAndroidChart's Highlight: yPx is the position of a close value and axis the axis
// it belongs to.
package t7;

/**
 * Unlike MPAndroidChart's Highlight, this stub keeps only yPx and axis, with no x, y, xPx or
 * dataset index.
 */
public class Highlight {
    public final float yPx;
    public final q7.AxisDependency axis;

    public Highlight(float yPx, q7.AxisDependency axis) {
        this.yPx = yPx;
        this.axis = axis;
    }
}
