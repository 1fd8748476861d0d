// Stands in for Material's ShapeAppearanceModel as CardViewHelper uses it: a thin wrapper of the
// real model; corners() gives its corners (as one ShapeAppearanceCorners), toBuilder() its builder.
package b9;

public final class ShapeAppearanceModel {
    public final com.google.android.material.shape.ShapeAppearanceModel model;

    public ShapeAppearanceModel(com.google.android.material.shape.ShapeAppearanceModel model) {
        this.model = model;
    }

    public ShapeAppearanceCorners[] corners() {
        return new ShapeAppearanceCorners[] {new ShapeAppearanceCorners(model)};
    }

    public ShapeAppearanceModelBuilder toBuilder() {
        return new ShapeAppearanceModelBuilder(model.toBuilder());
    }
}
