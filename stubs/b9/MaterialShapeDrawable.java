// Stands in for Material's MaterialShapeDrawable as CardViewHelper uses it: a thin subclass of the
// real one taking and giving shape appearances as b9.ShapeAppearanceModel.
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

    /** Dark grey shadow, as a card's. */
    public void useCardShadowColor() {
        setShadowColor(Color.DKGRAY);
    }

    /** getShapeAppearanceModel. */
    public ShapeAppearanceModel getShapeAppearance() {
        return new ShapeAppearanceModel(getShapeAppearanceModel());
    }

    /** setShapeAppearanceModel. */
    public void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        setShapeAppearanceModel(shapeAppearance.model);
    }
}
