/*
 * Builds the drawables of a MaterialCardView and keeps them in step. These are a background shape,
 * a foreground that is either a plain shape or a layer of ripple, shape and checked icon, and the
 * insets added by compat padding and corner overlap prevention. The constructor reads the corner
 * radius and motion timings and pushes one shape appearance into every shape drawable through
 * setShapeAppearance. getCheckedLayer builds the layered foreground lazily. updateForeground,
 * updateBackground and updateContentPadding wrap and pad the drawables, updateCheckedLayerInsets
 * places the icon, and setChecked shows or hides it with an animator.
 */
package app.ui.card;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import app.motion.AnimationUtils;

import com.google.android.material.shape.CutCornerTreatment;
import b9.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import b9.ShapeAppearanceCorners;
import b9.ShapeAppearanceModel;
import b9.ShapeAppearanceModelBuilder;

import com.minobex.simple.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.focus.FocusRingDrawable;

import e9.CheckedIconUpdateListener;

import androidx.cardview.widget.CardView;
import u.RoundRectDrawable;
import u.RoundRectDrawableWithShadow;

public final class CardViewHelper {
    /**
     * Used for the inset of a rounded corner. 1 minus cos 45 degrees is about 0.293, the distance
     * along each axis from the card edge to the middle of the corner arc, per unit of radius.
     */
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0));
    /**
     * Created only on API 28 and below and null otherwise; setCheckedIcon uses it when given no
     * icon.
     */
    public static final ColorDrawable TRANSPARENT_DRAWABLE;
    public final Rect contentPaddingRect = new Rect();
    public int checkedIconMargin;
    public final MaterialCardView cardView;
    public final int showDuration;
    public final int hideDuration;
    public final MaterialShapeDrawable backgroundShape;
    public final TimeInterpolator motionInterpolator;
    public final MaterialShapeDrawable shapeDrawable;
    public int gravity;
    public Drawable cardForeground;
    public Drawable checkedIcon;
    public LayerDrawable checkedLayer;
    public  RippleDrawable rippleDrawable;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public  ColorStateList checkedIconTint;
    public boolean checked;
    /**
     * Stays -1 unless the styled attributes supply a radius in the constructor.
     */
    public float cardCornerRadius = -1.0f;
    /**
     * When true, updateBackground leaves the card's background alone and only rewraps the
     * foreground.
     */
    public boolean dragged = false;
    /**
     * Runs from 0 with the icon hidden to 1 with it shown; setChecked starts each animation from
     * the value the last one reached.
     */
    public float checkedProgress = 0.0f;
    public int strokeWidth;
    public ShapeAppearanceModel shapeAppearance;
    public MaterialShapeDrawable shapeAppearanceDelegate;
    public  ValueAnimator checkAnimator;
    public int checkedIconSize;

    static {
        ColorDrawable colorDrawable = null;
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            colorDrawable = new ColorDrawable();
        }
        TRANSPARENT_DRAWABLE = colorDrawable;
    }

    public CardViewHelper(MaterialCardView materialCardView, AttributeSet attributeSet) {
        this.cardView = materialCardView;
        TypedArray typedArray = materialCardView.getContext().obtainStyledAttributes(attributeSet, R.styleable.CardView, R.attr.materialCardViewStyle, R.style.CardView);

        this.backgroundShape = new MaterialShapeDrawable(materialCardView.getContext(), attributeSet, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        backgroundShape.initializeElevationOverlay(materialCardView.getContext());
        backgroundShape.useCardShadowColor();

        ShapeAppearanceModelBuilder shapeAppearanceModel = backgroundShape.getShapeAppearance().toBuilder();
        // If index 3 of the styled attributes has a value, that dimension is kept as
        // cardCornerRadius and set on all four corners of the model taken from the background
        // shape.
        if (typedArray.hasValue(3)) {
            float cornerRadius = typedArray.getDimension(3, 0.0f);
            this.cardCornerRadius = cornerRadius;
            shapeAppearanceModel.setAllCornerSizes(cornerRadius);
        }

        // shapeDrawable must exist before setShapeAppearance runs, because that method applies the
        // model to it as well.
        this.shapeDrawable = new MaterialShapeDrawable();
        setShapeAppearance(shapeAppearanceModel.build());

        this.motionInterpolator = com.google.android.material.motion.MotionUtils.resolveThemeInterpolator(materialCardView.getContext(), R.attr.motionEasingLinearInterpolator, AnimationUtils.LINEAR_INTERPOLATOR);
        // Show and hide durations come from theme attributes and fall back to 300 ms; the
        // interpolator falls back to linear.
        this.showDuration = com.google.android.material.motion.MotionUtils.resolveThemeDuration(materialCardView.getContext(), R.attr.motionDurationShort2, 300);
        this.hideDuration = com.google.android.material.motion.MotionUtils.resolveThemeDuration(materialCardView.getContext(), R.attr.motionDurationShort1, 300);

        typedArray.recycle();
    }

    /**
     * Returns how far a corner cuts into the card: about 0.293 times the radius for a rounded
     * corner and half the radius for a cut one. Radius 10 gives about 2.93 or 5; other treatments
     * give 0.
     */
    public static float getCornerInset(com.google.android.material.shape.CornerTreatment treatment, float radius) {
        if (treatment instanceof RoundedCornerTreatment) {
            return (float) ((1.0d - COS_45_DEGREES) * radius);
        }
        if (treatment instanceof CutCornerTreatment) {
            return radius / 2.0f;
        }
        return 0.0f;
    }

    /**
     * Takes the largest inset over all corners, using the background shape's resolved corner sizes
     * as the radii.
     */
    public final float getMaxCornerInset() {
        float maxInset = 0.0f;
        for (ShapeAppearanceCorners corner : shapeAppearance.corners()) {
            if (corner != null) {
                float topLeft = getCornerInset(corner.topLeftCorner, backgroundShape.getTopLeftCornerResolvedSize());
                float topRight = getCornerInset(corner.topRightCorner, backgroundShape.getTopRightCornerResolvedSize());
                float bottomRight = getCornerInset(corner.bottomRightCorner, backgroundShape.getBottomRightCornerResolvedSize());
                float bottomLeft = getCornerInset(corner.bottomLeftCorner, backgroundShape.getBottomLeftCornerResolvedSize());
                maxInset = Math.max(maxInset, Math.max(topLeft, Math.max(topRight, Math.max(bottomRight, bottomLeft))));
            }
        }
        return maxInset;
    }

    public final LayerDrawable getCheckedLayer() {
        // The ripple and its mask shape are created once, from the shape appearance current at
        // that moment; later appearance changes reach the mask through setShapeAppearance.
        if (rippleDrawable == null) {
            shapeAppearanceDelegate = new MaterialShapeDrawable(shapeAppearance);
            rippleDrawable = new RippleDrawable(rippleColor, null, shapeAppearanceDelegate);
        }
        if (checkedLayer == null) {
            // Layer order puts the icon, at index 2, on top of the ripple and the shape. Giving
            // that layer an id lets setCheckedIcon swap the icon in place.
            LayerDrawable layer = new LayerDrawable(new Drawable[] {rippleDrawable, shapeDrawable, checkedIcon});
            FocusRingDrawable.f(cardView.getContext(), layer, shapeAppearanceDelegate);
            layer.setId(2, R.id.mtrl_card_checked_layer_id);
            checkedLayer = layer;
        }
        return checkedLayer;
    }

    public final CardInsetDrawable wrapWithInset(Drawable inner) {
        int horizontalInset = 0;
        int verticalInset = 0;
        if (cardView.getUseCompatPadding()) {
            // With compat padding, top and bottom use 1.5 times the maximum elevation and left and
            // right use the elevation itself, both plus any corner inset. Elevation 4 with no
            // corner inset gives 6 and 4.
            verticalInset = (int) Math.ceil(cardView.getMaxCardElevation() * 1.5f + (shouldAddCornerPaddingInset() ? getMaxCornerInset() : 0.0f));
            horizontalInset = (int) Math.ceil(cardView.getMaxCardElevation() + (shouldAddCornerPaddingInset() ? getMaxCornerInset() : 0.0f));
        }
        return new CardInsetDrawable(inner, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    public final void updateCheckedLayerInsets(int width, int height) {
        if (checkedLayer != null) {
            int heightPadding = 0;
            int widthPadding = 0;
            if (cardView.getUseCompatPadding()) {
                // This padding counts both sides, so it is twice the per-side insets of
                // wrapWithInset. Elevation 4 with no corner inset gives 12 vertically and 8
                // horizontally.
                heightPadding = (int) Math.ceil((cardView.getMaxCardElevation() * 1.5f + (shouldAddCornerPaddingInset() ? getMaxCornerInset() : 0.0f)) * 2.0f);
                widthPadding = (int) Math.ceil((cardView.getMaxCardElevation() + (shouldAddCornerPaddingInset() ? getMaxCornerInset() : 0.0f)) * 2.0f);
            }

            int left;
            int bottom;
            // The icon layer is inset to sit in the corner chosen by gravity. With END gravity,
            // width 200, margin 16, icon size 24 and no inset, left is 160 and right is 16.
            if ((gravity & Gravity.END) == Gravity.END) {
                left = (width - this.checkedIconMargin) - checkedIconSize - widthPadding;
            } else {
                left = this.checkedIconMargin;
            }
            if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                bottom = this.checkedIconMargin;
            } else {
                bottom = (height - this.checkedIconMargin) - checkedIconSize - heightPadding;
            }

            int right;
            int top;
            if ((gravity & Gravity.END) == Gravity.END) {
                right = this.checkedIconMargin;
            } else {
                right = (width - this.checkedIconMargin) - checkedIconSize - widthPadding;
            }
            // Without BOTTOM gravity the icon sits margin pixels from the top. Height 100, margin
            // 16, icon size 24 and no padding give top 16 and bottom 60.
            if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                top = (height - this.checkedIconMargin) - checkedIconSize - heightPadding;
            } else {
                top = this.checkedIconMargin;
            }

            // Right-to-left layout swaps the horizontal insets to mirror the icon.
            if (cardView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                checkedLayer.setLayerInset(2, right, top, left, bottom);
            } else {
                checkedLayer.setLayerInset(2, left, top, right, bottom);
            }
        }
    }

    public final void setChecked(boolean isChecked, boolean animate) {
        if (checkedIcon == null) {
            return;
        }
        if (animate) {
            // isChecked picks the target progress, and the duration is scaled by the distance
            // still to cover. Checking at progress 0.25 with a 300 ms show duration runs 0.75 of
            // it, 225 ms.
            float startProgress = isChecked ? 1.0f : 0.0f;
            float remaining = isChecked ? 1.0f - checkedProgress : checkedProgress;
            
            // Cancelling a running animator first keeps two animations from driving the same icon;
            // the new one starts from wherever the old one left checkedProgress.
            if (checkAnimator != null) {
                checkAnimator.cancel();
                checkAnimator = null;
            }
            
            checkAnimator = ValueAnimator.ofFloat(checkedProgress, startProgress);
            checkAnimator.addUpdateListener(new CheckedIconUpdateListener(1, this));
            checkAnimator.setInterpolator(motionInterpolator);
            long duration = (long) ((isChecked ? showDuration : hideDuration) * remaining);
            checkAnimator.setDuration(duration);
            checkAnimator.start();
        } else {
            // Without animation the icon jumps to fully opaque or invisible and progress is set to
            // match, so a later animation starts from the right end.
            checkedIcon.setAlpha(isChecked ? 255 : 0);
            checkedProgress = isChecked ? 1.0f : 0.0f;
        }
    }

    public final void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            // mutate gives this card its own drawable state, so tinting it does not change other
            // users of the same drawable. The icon is then synced to the card's checked state
            // without animation.
            Drawable mutated = drawable.mutate();
            checkedIcon = mutated;
            mutated.setTintList(checkedIconTint);
            setChecked(cardView.isChecked(), false);
        } else {
            // No icon falls back to TRANSPARENT_DRAWABLE, which is null above API 28, and skips
            // the tint and the check sync.
            checkedIcon = TRANSPARENT_DRAWABLE;
        }
        // If the layer is not built yet, getCheckedLayer picks up checkedIcon when it
        // creates it.
        if (checkedLayer != null) {
            checkedLayer.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, checkedIcon);
        }
    }

    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        // Every shape drawable that exists gets the same model; the ripple mask gets it only once
        // getCheckedLayer has built it.
        backgroundShape.setShapeAppearance(shapeAppearance);
        shapeDrawable.setShapeAppearance(shapeAppearance);
        if (shapeAppearanceDelegate != null) {
            shapeAppearanceDelegate.setShapeAppearance(shapeAppearance);
        }
        // Shadow bitmap drawing is turned on only when the shape is not a plain round rectangle.
        backgroundShape.setShadowBitmapDrawingEnable(!backgroundShape.isRoundRect());
    }

    public final boolean shouldAddCornerPaddingInset() {
        // Corner padding is added only when the card prevents corner overlap, uses compat padding
        // and has a round-rect background.
        return cardView.getPreventCornerOverlap() && backgroundShape.isRoundRect() && cardView.getUseCompatPadding();
    }

    public final boolean isClickableOrInClickableParent() {
        View view = cardView;
        if (view.isClickable()) {
            return true;
        }
        // Views that mirror their parent's state hand the question up. The walk climbs while
        // duplicateParentState is on and the parent is a View, then returns the clickability of
        // the view it stops on.
        while (view.isDuplicateParentStateEnabled() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }

    public final void updateForeground() {
        Drawable oldForeground = cardForeground;
        // Clickable cards get the ripple and checked-icon layer, others only the shape. The
        // foreground is replaced only when that choice changes, reusing an existing InsetDrawable
        // wrapper when there is one.
        Drawable newForeground = isClickableOrInClickableParent() ? getCheckedLayer() : shapeDrawable;
        cardForeground = newForeground;
        if (oldForeground != newForeground) {
            if (cardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) cardView.getForeground()).setDrawable(newForeground);
            } else {
                cardView.setForeground(wrapWithInset(newForeground));
            }
        }
    }

    public final void updateContentPadding() {
        // The inset adds the largest corner inset when overlap is prevented on a non-round-rect
        // shape or when shouldAddCornerPaddingInset holds. It subtracts 0.293 times the card
        // radius when overlap prevention and compat padding are both on, about 2.93 for radius 10,
        // and the sum is truncated to an int. The result is then added to each side of
        // contentPaddingRect.
        int inset = (int) (((cardView.getPreventCornerOverlap() && !backgroundShape.isRoundRect()) || shouldAddCornerPaddingInset() ? getMaxCornerInset() : 0.0f)
                - (cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding() ? (float) ((1.0d - COS_45_DEGREES) * cardView.getRadius()) : 0.0f));
        Rect rect = contentPaddingRect;
        ((Rect) app.coroutines.LibraryFields.get(cardView, "mContentPadding")).set(inset + rect.left, inset + rect.top, inset + rect.right, inset + rect.bottom);
        u.CardViewDelegate wrapper = new u.CardViewDelegate(cardView);
        CardView compatWrapper = (CardView) wrapper.i;
        // Without compat padding the delegate's o gets zeros and the method ends. Otherwise left
        // and top come from RoundRectDrawableWithShadow.a and b, rounded up, and are passed again
        // for right and bottom.
        if (!compatWrapper.getUseCompatPadding()) {
            wrapper.o(0, 0, 0, 0);
            return;
        }
        RoundRectDrawable drawable = (RoundRectDrawable) wrapper.h;
        float shadowSize = drawable.e;
        float radius = drawable.a;
        boolean prevent = compatWrapper.getPreventCornerOverlap();
        int left = (int) Math.ceil(RoundRectDrawableWithShadow.a(shadowSize, radius, prevent));
        shadowSize = drawable.e;
        radius = drawable.a;
        prevent = compatWrapper.getPreventCornerOverlap();
        int top = (int) Math.ceil(RoundRectDrawableWithShadow.b(shadowSize, radius, prevent));
        wrapper.o(left, top, left, top);
    }

    public final void updateBackground() {
        // A dragged card keeps its current background; the foreground is rewrapped either way, so
        // its insets follow the current padding settings.
        if (!dragged) {
            CardInsetDrawable drawable = wrapWithInset(backgroundShape);
            u.CardViewDelegate.setBackgroundInternal(cardView, drawable);
        }
        CardInsetDrawable foreground = wrapWithInset(cardForeground);
        cardView.setForeground(foreground);
    }
}
