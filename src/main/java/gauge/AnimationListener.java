package gauge;

import android.animation.ValueAnimator;

import com.minobex.simple.utils.signal.views.SignalGaugeView;

/**
 * Moves the gauge needle: each animator frame becomes the gauge's progress and redraws it.
 */
public class AnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final SignalGaugeView gauge;

    public AnimationListener(SignalGaugeView gauge, int mode) {
        this.gauge = gauge;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce float values; an int animator fails this cast. invalidate is
        // what makes the new progress get drawn.
        gauge.progress = (Float) animator.getAnimatedValue();
        gauge.invalidate();
    }
}
