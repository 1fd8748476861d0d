// Stand-in for androidx.transition.Slide as the transfer screen names it (transition.Slide): a thin
// subclass of the real one (the edge is a Gravity).
package transition;

public class Slide extends androidx.transition.Slide {
    public Slide(int slideEdge) {
        super(slideEdge);
    }
}
