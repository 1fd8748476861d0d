// Stand-in for MPAndroidChart's update listener of a reveal animation; the charting library is not
// served here, so this small class keeps what the app's charts use.
package b8;

import android.animation.ValueAnimator;

/** Each frame sets the revealed part (phaseX) and redraws the chart. */
public class RevealUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final o7.ChartAnimator animator;

    public RevealUpdateListener(Object step, int kind, o7.ChartAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        animator.phaseX = (Float) animation.getAnimatedValue();
        animator.chart.postInvalidate();
    }
}
