// Stand-in for MPAndroidChart's the animator listener that ends a reveal under its shortened name (o7.a_2); the charting library is not
// served here, so this small class keeps what the app's charts use.
package o7;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** When the reveal ends or is cancelled it is dropped from the animator's map and fully shown. */
public class a_2 extends AnimatorListenerAdapter {
    public final b_2 animator;
    public final Object tag;

    public a_2(b_2 animator, Object tag) {
        this.animator = animator;
        this.tag = tag;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (animator.c.get(b_2.d) == animation) animator.c.remove(b_2.d);
        animator.phaseX = 1f;
        animator.chart.postInvalidate();
    }
}
