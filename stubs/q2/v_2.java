// Stand-in for androidx.transition.TransitionManager (shortened name q2.v_2): a(sceneRoot,
// transition) is beginDelayedTransition of the real TransitionManager.
package q2;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

public final class v_2 {

    private v_2() {
    }

    /** beginDelayedTransition: the next layout change under sceneRoot animates with transition. */
    public static void a(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
