// Stands in for Material's ShapeAppearanceModel under a shortened name: a thin wrapper of the real
// model; g(context, shapeAppearance, overlay) gives its builder, whose a() builds it. a, b, c, d
// are the top-left, top-right, bottom-right and bottom-left corners.
package b9;

import android.content.Context;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class r_2 {
    public final ShapeAppearanceModel model;
    public final CornerTreatment a;
    public final CornerTreatment b;
    public final CornerTreatment c;
    public final CornerTreatment d;

    public r_2(ShapeAppearanceModel model) {
        this.model = model;
        this.a = model.getTopLeftCorner();
        this.b = model.getTopRightCorner();
        this.c = model.getBottomRightCorner();
        this.d = model.getBottomLeftCorner();
    }

    /** ShapeAppearanceModel.Builder. */
    public static final class Builder {
        public final ShapeAppearanceModel.Builder builder;

        public Builder(ShapeAppearanceModel.Builder builder) {
            this.builder = builder;
        }

        /** build(). */
        public r_2 a() {
            return new r_2(builder.build());
        }
    }

    public static Builder g(Context context, int shapeAppearanceResId, int overlayResId) {
        return new Builder(ShapeAppearanceModel.builder(context, shapeAppearanceResId, overlayResId));
    }
}
