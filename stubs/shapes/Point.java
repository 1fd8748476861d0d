// Stands in for androidx.graphics.shapes.RoundedPolygon under a shortened name: a closed outline
// of curves, its features (corners, edges) and its centre.
package shapes;

import java.util.List;

public final class Point {
    public final List<Curve> cubics;
    public final List<Feature> features;
    public final float centerX;
    public final float centerY;

    public Point(List<Curve> cubics, List<Feature> features, float centerX, float centerY) {
        this.cubics = cubics;
        this.features = features;
        this.centerX = centerX;
        this.centerY = centerY;
    }
}
