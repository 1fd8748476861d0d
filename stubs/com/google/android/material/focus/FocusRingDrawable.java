// Stands in for a focus-ring helper the first commit names under Material's package (Material
// 1.12 has none): f adds to a card's layer a ring in the card's shape, shown only while focused.
package com.google.android.material.focus;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class FocusRingDrawable {
    private FocusRingDrawable() {
    }

    public static void f(Context context, LayerDrawable layer, MaterialShapeDrawable shape) {
        MaterialShapeDrawable ring = new MaterialShapeDrawable(shape.getShapeAppearanceModel());
        ring.setFillColor(android.content.res.ColorStateList.valueOf(Color.TRANSPARENT));
        float width = 2.0f * context.getResources().getDisplayMetrics().density;
        ring.setStroke(width, MaterialColors.getColor(context, androidx.appcompat.R.attr.colorPrimary, Color.BLACK));
        StateListDrawable focused = new StateListDrawable();
        focused.addState(new int[] {android.R.attr.state_focused}, ring);
        layer.addLayer(focused);
    }
}
