// Stands in for the InsetDrawable Material's card helper wraps its drawables in: no minimum size
// and no padding of its own, so the card keeps its size and content padding.
package app.ui.card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

public final class CardInsetDrawable extends InsetDrawable {
    public CardInsetDrawable(Drawable drawable, int left, int top, int right, int bottom) {
        super(drawable, left, top, right, bottom);
    }

    @Override
    public int getMinimumWidth() {
        return -1;
    }

    @Override
    public int getMinimumHeight() {
        return -1;
    }

    @Override
    public boolean getPadding(Rect padding) {
        // Unlike Drawable.getPadding, which zeroes the rect before returning false, this leaves
        // the caller's rect as it was.
        return false;
    }
}
