// Stands in for osmdroid's OnlineTileSourceBase: an online tile source with its usage policy
// (tileSourcePolicy; flag 2 in its flags forbids bulk downloads).
package yc;

import org.osmdroid.tileprovider.tilesource.ITileSource;

public abstract class OnlineTileSourceBase implements ITileSource {
    /** The TileSourcePolicy flags. */
    public static final class TileSourcePolicy {
        public final int flags;

        public TileSourcePolicy(int flags) {
            this.flags = flags;
        }
    }

    public final TileSourcePolicy tileSourcePolicy;

    protected OnlineTileSourceBase(TileSourcePolicy policy) {
        this.tileSourcePolicy = policy;
    }
}
