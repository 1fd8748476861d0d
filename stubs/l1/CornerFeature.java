// Stands in for androidx.graphics.shapes.Feature.Corner: the cubics that round one vertex.
package l1;

import java.util.List;

public class CornerFeature extends ShapeFeature {
    public CornerFeature(List cubics) {
        super(cubics);
    }
}
