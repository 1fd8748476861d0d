// Stands in for RecyclerView's FastScroller under its shortened name (z1.t_2; the real one is
// package-private): what its hide runnable (app.tasks.DispatchTask kind 27) reads: z the show/hide
// animator of the scroller's alpha, A its animation state (0 none, 1 showing, 2 shown, 3 hiding).
package z1;

import android.animation.ValueAnimator;

public class t_2 {
    public final ValueAnimator z = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int A;
}
