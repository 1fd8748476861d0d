// Stand-in for MPAndroidChart's animator listener that ends a reveal; the charting library is not
// served here, so this small class keeps what the app's charts use.
package o7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** When the reveal ends or is cancelled it is dropped from the animator's map and fully shown. */
public class RevealEndListener extends AnimatorListenerAdapter {
    public final ChartAnimator animator;
    public final Object tag;

    public RevealEndListener(ChartAnimator animator, Object tag) {
        this.animator = animator;
        this.tag = tag;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animator.animators.get(ChartAnimator.ANIMATOR_KEY) == animation) animator.animators.remove(ChartAnimator.ANIMATOR_KEY);
        animator.phaseX = 1f;
        animator.chart.postInvalidate();
    }
}
