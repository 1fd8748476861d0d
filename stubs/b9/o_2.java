// Stands in for Material's ShapeAppearanceModel as CardViewHelper uses it: a thin wrapper of the
// real model; d() gives its corners (as one b9.r_2), l() its builder (toBuilder).
package b9;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class o_2 {
    public final ShapeAppearanceModel model;

    public o_2(ShapeAppearanceModel model) {
        this.model = model;
    }

    public r_2[] d() {
        return new r_2[] {new r_2(model)};
    }

    public p_2 l() {
        return new p_2(model.toBuilder());
    }
}
