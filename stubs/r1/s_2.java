// Stand-in for androidx.navigation.NavDestination (shortened name r1.s_2; the navigation library is
// not served here): one screen of the navigation graph. h.a is its id, i its parent graph; a
// fragment destination names the fragment class shown for it.
package r1;

public class s_2 {

    /** Companion of NavDestination (no state of its own). */
    public static final int l = 0;

    /** The destination's identity: a is its id. */
    public static final class Impl {
        public final int a;

        public Impl(int a) {
            this.a = a;
        }
    }

    public final Impl h;
    /** The graph this destination belongs to (null for the root graph). */
    public t_2 i;
    public final CharSequence label;
    /** The fragment shown for this destination, or null for a graph. */
    public final Class fragmentClass;

    public s_2(int id, CharSequence label, Class fragmentClass) {
        this.h = new Impl(id);
        this.label = label;
        this.fragmentClass = fragmentClass;
    }

    /** The destination's id. */
    public final int getId() {
        return h.a;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(h.a) + ")"
                + (label != null ? " label=" + label : "")
                + (fragmentClass != null ? " class=" + fragmentClass.getName() : "");
    }
}
