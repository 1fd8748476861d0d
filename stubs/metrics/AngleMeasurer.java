// Stands in for androidx.graphics.shapes' AngleMeasurer: measures a curve by the angle it sweeps
// around the shape's centre.
package metrics;

import shapes.Curve;
import shapes.FloatUtils;

public final class AngleMeasurer {
    private static final float TWO_PI = (float) (2 * Math.PI);
    public final float centerX;
    public final float centerY;

    public AngleMeasurer(float centerX, float centerY) {
        this.centerX = centerX;
        this.centerY = centerY;
    }

    private float angle(float x, float y) {
        return (float) Math.atan2(y - centerY, x - centerX);
    }

    /** The angle from the curve's start to the point at t, in [0, 2 pi). */
    private float sweep(Curve curve, float t) {
        float start = angle(curve.points[0], curve.points[1]);
        return FloatUtils.positiveModulo(angle(curve.pointX(t), curve.pointY(t)) - start, TWO_PI);
    }

    public float measure(Curve curve) {
        return sweep(curve, 1f);
    }

    /** The t where the curve has swept the given angle (searched by halving). */
    public float findCutPoint(Curve curve, float measure) {
        float low = 0f;
        float high = 1f;
        for (int i = 0; i < 24; i++) {
            float mid = (low + high) / 2f;
            if (sweep(curve, mid) < measure) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return (low + high) / 2f;
    }
}
