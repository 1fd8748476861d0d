// Stands in for androidx.graphics.shapes.Feature: a part of a shape's outline (its curves).
package shapes;

import java.util.List;

public class Feature {
    public final List<Curve> curves;

    public Feature(List<Curve> curves) {
        this.curves = curves;
    }
}
