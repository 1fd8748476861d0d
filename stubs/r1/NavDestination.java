// Stand-in for androidx.navigation.NavDestination (the navigation library is not on the classpath):
// one screen of the navigation graph. impl.id is its id, parent its graph; a fragment destination
// names the fragment class shown for it.
package r1;

public class NavDestination {

    /** Companion of NavDestination (no state of its own). */
    public static final int l = 0;

    /** The destination's identity: its id. */
    public static final class Impl {
        public final int id;

        public Impl(int id) {
            this.id = id;
        }
    }

    public final Impl impl;
    /** The graph this destination belongs to (null for the root graph). */
    public NavGraph parent;
    public final CharSequence label;
    /** The fragment shown for this destination, or null for a graph. */
    public final Class fragmentClass;

    public NavDestination(int id, CharSequence label, Class fragmentClass) {
        this.impl = new Impl(id);
        this.label = label;
        this.fragmentClass = fragmentClass;
    }

    /** The destination's id. */
    public final int getId() {
        return impl.id;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(0x" + Integer.toHexString(impl.id) + ")"
                + (label != null ? " label=" + label : "")
                + (fragmentClass != null ? " class=" + fragmentClass.getName() : "");
    }
}
