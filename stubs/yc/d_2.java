// Stands in for osmdroid's OnlineTileSourceBase under a shortened name: an online tile source with
// its usage policy i (TileSourcePolicy; flag 2 in i.b forbids bulk downloads).
package yc;

public abstract class d_2 implements c_2 {
    /** The TileSourcePolicy flags. */
    public static final class Policy {
        public final int b;

        public Policy(int flags) {
            this.b = flags;
        }
    }

    public final Policy i;

    protected d_2(Policy policy) {
        this.i = policy;
    }
}
