// Stand-in for androidx.transition.TransitionSet under the shortened name q2.x_2: the same thin
// subclass as q2.TransitionSet (K addTransition, L setDuration, M setInterpolator).
package q2;

public class x_2 extends TransitionSet {
}
