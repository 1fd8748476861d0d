// Stands in for RecyclerView's FastScroller (the real one is package-private): what its hide
// runnable (app.tasks.DispatchTask kind 27) reads: the show/hide animator of the scroller's alpha,
// and its animation state (0 none, 1 showing, 2 shown, 3 hiding).
package z1;

import android.animation.ValueAnimator;

public class FastScroller {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState;
}
