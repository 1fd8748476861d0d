// Stands in for Material's MaterialShapeDrawable under its shortened package: a thin subclass of
// the real one mapping the members CardViewHelper calls.
package b9;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {
    public MaterialShapeDrawable() {
        super();
    }

    public MaterialShapeDrawable(ShapeAppearanceModel shapeAppearance) {
        super(shapeAppearance.model);
    }

    public MaterialShapeDrawable(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /** initializeElevationOverlay. */
    public void o(Context context) {
        initializeElevationOverlay(context);
    }

    /** Dark grey shadow, as a card's. */
    public void u() {
        setShadowColor(Color.DKGRAY);
    }

    /** getShapeAppearanceModel. */
    public ShapeAppearanceModel j() {
        return new ShapeAppearanceModel(getShapeAppearanceModel());
    }

    /** getTopLeftCornerResolvedSize. */
    public float l() {
        return getTopLeftCornerResolvedSize();
    }

    /** setShapeAppearanceModel. */
    public void v(ShapeAppearanceModel shapeAppearance) {
        setShapeAppearanceModel(shapeAppearance.model);
    }

    /** isRoundRect. */
    public boolean p() {
        return isRoundRect();
    }
}
