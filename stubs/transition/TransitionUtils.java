// Stand-in for androidx.transition.TransitionManager as the transfer screen names it
// (transition.TransitionUtils): beginDelayedTransition of the real manager.
package transition;

import android.view.ViewGroup;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

public final class TransitionUtils {
    private TransitionUtils() {
    }

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition);
    }
}
