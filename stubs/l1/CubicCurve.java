// Stands in for androidx.graphics.shapes.Cubic: one cubic Bezier segment, its 8 coordinates
// anchor0, control0, control1, anchor1 (x then y).
package l1;

public class CubicCurve {
    public final float[] points;

    public CubicCurve(float[] points) {
        if (points.length != 8) {
            throw new IllegalArgumentException("Points array size should be 8");
        }
        this.points = points;
    }
}
