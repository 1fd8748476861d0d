// Stands in for Material's BadgeDrawable: a small dot drawn over an anchor view, at the corner its
// gravity names, moved by the state's offsets.
package c8;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.ref.WeakReference;

public class BadgeDrawable extends android.graphics.drawable.Drawable {

    /** The badge's text paint and whether its size must be measured again. */
    public static final class TextHelper {
        public final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        public boolean textWidthDirty = true;
    }

    public final BadgeState state;
    public final MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();
    public final TextHelper textDrawableHelper = new TextHelper();
    public final float radius;
    public WeakReference<View> anchor;
    public WeakReference<FrameLayout> parent;

    /**
     * savedState is ignored and the colours are fixed here; Material builds the badge state from
     * the saved state and the theme.
     */
    public BadgeDrawable(Context context, Object savedState) {
        radius = 4f * context.getResources().getDisplayMetrics().density;
        state = new BadgeState(0xFFB3261E, 0xFFFFFFFF);
        shapeDrawable.setFillColor(ColorStateList.valueOf(state.overridingState.backgroundColor));
        textDrawableHelper.textPaint.setColor(state.overridingState.badgeTextColor);
    }

    /** The text colour changed. */
    public void onBadgeTextColorUpdated() {
        textDrawableHelper.textPaint.setColor(state.overridingState.badgeTextColor);
        invalidateSelf();
    }

    /** The gravity changed: the badge moves to the new corner. */
    public void onBadgeGravityUpdated() {
        updateCenterAndBounds();
    }

    /** The text must be measured again; the bounds follow. */
    public void onTextSizeChange() {
        textDrawableHelper.textWidthDirty = false;
        updateCenterAndBounds();
    }

    /** Places the badge on its anchor view. */
    public void updateBadgeCoordinates(View anchorView, FrameLayout customParent) {
        anchor = new WeakReference<>(anchorView);
        parent = customParent == null ? null : new WeakReference<>(customParent);
        updateCenterAndBounds();
        invalidateSelf();
    }

    /** The frame the badge is drawn in, when there is one. */
    public FrameLayout getCustomBadgeParent() {
        return parent == null ? null : parent.get();
    }

    /** Works out the badge's centre from the anchor's bounds, gravity and offsets. */
    public void updateCenterAndBounds() {
        View view = anchor == null ? null : anchor.get();
        if (view == null) {
            return;
        }
        Rect anchorRect = new Rect();
        view.getDrawingRect(anchorRect);
        BadgeSettings settings = state.overridingState;
        boolean withText = state.hasText();
        int horizontal = withText ? settings.horizontalOffsetWithText : settings.horizontalOffsetWithoutText;
        int vertical = withText ? settings.verticalOffsetWithText : settings.verticalOffsetWithoutText;
        int gravity = settings.badgeGravity;
        float centerY = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                ? anchorRect.bottom - vertical : anchorRect.top + vertical;
        boolean end = (gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == Gravity.END
                || (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        float centerX = end ? anchorRect.right - horizontal : anchorRect.left + horizontal;
        Rect bounds = new Rect(Math.round(centerX - radius), Math.round(centerY - radius),
                Math.round(centerX + radius), Math.round(centerY + radius));
        shapeDrawable.setBounds(bounds);
        shapeDrawable.setCornerSize(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        // Only the dot is drawn; Material's badge also draws its number or text here.
        if (getBounds().isEmpty() || !Boolean.TRUE.equals(state.overridingState.isVisible)) {
            return;
        }
        shapeDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        shapeDrawable.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        shapeDrawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
