// Stand-in for androidx.transition.TransitionSet as the transfer screen names it
// (transition.TransitionSet): the real set, members under their real names.
package transition;

public class TransitionSet extends androidx.transition.TransitionSet {
}
