// Stand-in for androidx.transition.TransitionManager under the name the Home tab uses
// (app.transitions): begin is the real beginDelayedTransition.
package app.transitions;

import android.view.ViewGroup;

import androidx.transition.TransitionManager;

public final class TransitionUtils {
    private TransitionUtils() {
    }

    public static void begin(ViewGroup sceneRoot, Transition transition) {
        TransitionManager.beginDelayedTransition(sceneRoot, transition.transition);
    }
}
