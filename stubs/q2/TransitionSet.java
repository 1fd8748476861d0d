// Stand-in for androidx.transition.TransitionSet as the code names it (q2.TransitionSet): a thin
// subclass of the real one; K is addTransition, L setDuration, M setInterpolator.
package q2;

import android.animation.TimeInterpolator;

import androidx.transition.Transition;

public class TransitionSet extends androidx.transition.TransitionSet {

    public TransitionSet K(Transition transition) {
        addTransition(transition);
        return this;
    }

    public TransitionSet L(long duration) {
        setDuration(duration);
        return this;
    }

    public TransitionSet M(TimeInterpolator interpolator) {
        setInterpolator(interpolator);
        return this;
    }
}
