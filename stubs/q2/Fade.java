// Stand-in for androidx.transition.Fade as the code names it (q2.Fade): a thin subclass of the
// real one; the int is the fading mode (1 IN, 2 OUT).
package q2;

public class Fade extends androidx.transition.Fade {
    public Fade(int fadingMode) {
        super(fadingMode);
    }
}
