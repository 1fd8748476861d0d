// Stands in for Material's ShapeAppearanceModel.Builder as CardViewHelper uses it: b sets all
// corner sizes, a builds.
package b9;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class p_2 {
    public final ShapeAppearanceModel.Builder builder;

    public p_2(ShapeAppearanceModel.Builder builder) {
        this.builder = builder;
    }

    public p_2 b(float cornerSize) {
        builder.setAllCornerSizes(cornerSize);
        return this;
    }

    public o_2 a() {
        return new o_2(builder.build());
    }
}
