// Stands in for the animator update listener CardViewHelper.setChecked uses (kind 1): the animated
// value becomes the checked icon's progress and alpha.
package e9;

import android.animation.ValueAnimator;

import app.ui.card.CardViewHelper;

public final class CheckedIconUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final CardViewHelper helper;

    public CheckedIconUpdateListener(int kind, CardViewHelper helper) {
        this.kind = kind;
        this.helper = helper;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float progress = (Float) animation.getAnimatedValue();
        helper.checkedIcon.setAlpha((int) (255.0f * progress));
        helper.checkedProgress = progress;
    }
}
