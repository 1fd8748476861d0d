// Stand-in for androidx.transition.Transition under the name the Home tab uses (app.transitions):
// a thin wrapper that holds the real transition and passes the duration on to it.
package app.transitions;

public class Transition {
    public final androidx.transition.Transition transition;

    public Transition(androidx.transition.Transition transition) {
        this.transition = transition;
    }

    public Transition setDuration(long duration) {
        transition.setDuration(duration);
        return this;
    }
}
