// Stands in for Material's ShapeAppearanceModel.Builder as CardViewHelper uses it.
package b9;

public final class ShapeAppearanceModelBuilder {
    public final com.google.android.material.shape.ShapeAppearanceModel.Builder builder;

    public ShapeAppearanceModelBuilder(com.google.android.material.shape.ShapeAppearanceModel.Builder builder) {
        this.builder = builder;
    }

    public ShapeAppearanceModelBuilder setAllCornerSizes(float cornerSize) {
        builder.setAllCornerSizes(cornerSize);
        return this;
    }

    public ShapeAppearanceModel build() {
        return new ShapeAppearanceModel(builder.build());
    }
}
