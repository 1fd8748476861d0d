// Stands in for androidx.graphics.shapes.Cubic: a cubic Bézier curve given by its two anchors and
// two control points (x, y pairs in points: anchor0, control0, control1, anchor1).
package shapes;

public final class Curve {
    public final float[] points;

    public Curve(float anchor0X, float anchor0Y, float control0X, float control0Y,
            float control1X, float control1Y, float anchor1X, float anchor1Y) {
        this.points = new float[]{anchor0X, anchor0Y, control0X, control0Y, control1X, control1Y, anchor1X, anchor1Y};
    }

    private float at(int offset, float t) {
        float u = 1f - t;
        return u * u * u * points[offset] + 3f * t * u * u * points[offset + 2]
                + 3f * t * t * u * points[offset + 4] + t * t * t * points[offset + 6];
    }

    public float pointX(float t) {
        return at(0, t);
    }

    public float pointY(float t) {
        return at(1, t);
    }

    /** Splits at t (de Casteljau): the part before t and the part after it. */
    public Curve[] split(float t) {
        float[] p = points;
        float x01 = lerp(p[0], p[2], t), y01 = lerp(p[1], p[3], t);
        float x12 = lerp(p[2], p[4], t), y12 = lerp(p[3], p[5], t);
        float x23 = lerp(p[4], p[6], t), y23 = lerp(p[5], p[7], t);
        float x012 = lerp(x01, x12, t), y012 = lerp(y01, y12, t);
        float x123 = lerp(x12, x23, t), y123 = lerp(y12, y23, t);
        float x = lerp(x012, x123, t), y = lerp(y012, y123, t);
        return new Curve[]{
                new Curve(p[0], p[1], x01, y01, x012, y012, x, y),
                new Curve(x, y, x123, y123, x23, y23, p[6], p[7])
        };
    }

    private static float lerp(float a, float b, float t) {
        return a + (b - a) * t;
    }
}
