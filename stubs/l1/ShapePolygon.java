// Stands in for androidx.graphics.shapes.RoundedPolygon as far as it is measured: its outline
// features in order.
package l1;

import java.util.List;

public class ShapePolygon {
    public final List features;

    public ShapePolygon(List features) {
        this.features = features;
    }
}
