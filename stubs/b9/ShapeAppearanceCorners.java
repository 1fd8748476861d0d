// Stands in for Material's ShapeAppearanceModel together with its four corner treatments: a thin
// wrapper of the real model; builder(context, shapeAppearance, overlay) gives its builder.
package b9;

import android.content.Context;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeAppearanceCorners {
    public final ShapeAppearanceModel model;
    public final CornerTreatment topLeftCorner;
    public final CornerTreatment topRightCorner;
    public final CornerTreatment bottomRightCorner;
    public final CornerTreatment bottomLeftCorner;

    public ShapeAppearanceCorners(ShapeAppearanceModel model) {
        this.model = model;
        this.topLeftCorner = model.getTopLeftCorner();
        this.topRightCorner = model.getTopRightCorner();
        this.bottomRightCorner = model.getBottomRightCorner();
        this.bottomLeftCorner = model.getBottomLeftCorner();
    }

    /** ShapeAppearanceModel.Builder. */
    public static final class Builder {
        public final ShapeAppearanceModel.Builder builder;

        public Builder(ShapeAppearanceModel.Builder builder) {
            this.builder = builder;
        }

        /** build(). */
        public ShapeAppearanceCorners build() {
            return new ShapeAppearanceCorners(builder.build());
        }
    }

    public static Builder builder(Context context, int shapeAppearanceResId, int overlayResId) {
        return new Builder(ShapeAppearanceModel.builder(context, shapeAppearanceResId, overlayResId));
    }
}
