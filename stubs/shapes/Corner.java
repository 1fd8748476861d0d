// Stands in for androidx.graphics.shapes.Feature.Corner: a rounded corner of a shape; only corners
// are matched when one shape morphs into another.
package shapes;

import java.util.List;

public final class Corner extends Feature {
    public final boolean convex;

    public Corner(List<Curve> curves, boolean convex) {
        super(curves);
        this.convex = convex;
    }
}
