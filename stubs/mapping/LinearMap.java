// Stands in for androidx.graphics.shapes' linearMap: maps an outline progress x through the
// piecewise-linear, wrapping map given by xValues -> yValues.
package mapping;

import shapes.FloatUtils;

public final class LinearMap {
    private LinearMap() {
    }

    private static boolean inRange(float progress, float from, float to) {
        return to >= from ? progress >= from && progress <= to : progress >= from || progress <= to;
    }

    /**
     * Unlike androidx.graphics.shapes, which rejects an x outside 0 to 1 up front, this stub
     * checks no range on x.
     */
    public static float interpolate(float[] xValues, float[] yValues, float x) {
        int n = xValues.length;
        int start = -1;
        for (int i = 0; i < n; i++) {
            if (inRange(x, xValues[i], xValues[(i + 1) % n])) {
                start = i;
                break;
            }
        }
        if (start < 0) {
            throw new IllegalArgumentException("No segment holds progress " + x);
        }
        int end = (start + 1) % n;
        float sizeX = FloatUtils.positiveModulo(xValues[end] - xValues[start], 1f);
        float sizeY = FloatUtils.positiveModulo(yValues[end] - yValues[start], 1f);
        float position = sizeX < 0.001f ? 0.5f : FloatUtils.positiveModulo(x - xValues[start], 1f) / sizeX;
        return FloatUtils.positiveModulo(yValues[start] + sizeY * position, 1f);
    }
}
