// Stand-in for androidx.transition.Slide as the code names it (q2.Slide): a thin subclass of the
// real one; the int is the edge (a Gravity value).
package q2;

public class Slide extends androidx.transition.Slide {
    public Slide(int slideEdge) {
        super(slideEdge);
    }
}
