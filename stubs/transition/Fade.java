// Stand-in for androidx.transition.Fade as the transfer screen names it (transition.Fade): a thin
// subclass of the real one (mode 1 IN, 2 OUT).
package transition;

public class Fade extends androidx.transition.Fade {
    public Fade(int fadingMode) {
        super(fadingMode);
    }
}
