// Stands in for androidx.graphics.shapes.RoundedPolygon: a closed outline of curves, its features
// (corners, edges) and its centre.
package shapes;

import java.util.List;

public final class RoundedPolygon {
    public final List<Curve> cubics;
    public final List<Feature> features;
    public final float centerX;
    public final float centerY;

    public RoundedPolygon(List<Curve> cubics, List<Feature> features, float centerX, float centerY) {
        this.cubics = cubics;
        this.features = features;
        this.centerX = centerX;
        this.centerY = centerY;
    }
}
