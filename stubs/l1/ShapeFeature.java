// Stands in for androidx.graphics.shapes.Feature: a piece of a shape's outline made of cubics.
package l1;

import java.util.List;

public abstract class ShapeFeature {
    public final List cubics;

    protected ShapeFeature(List cubics) {
        this.cubics = cubics;
    }
}
