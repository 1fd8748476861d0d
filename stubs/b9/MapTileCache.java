// Stands in for osmdroid's MapTileCache: the drawn tiles by map-tile index (cachedTiles); getMapTile
// reads one.
package b9;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public final class MapTileCache {
    /**
     * Unbounded here, unlike osmdroid's size-limited cache.
     */
    public final HashMap<Long, Drawable> cachedTiles = new HashMap<>();

    /** The cached drawable of the tile, or null. */
    public Drawable getMapTile(long index) {
        synchronized (cachedTiles) {
            return cachedTiles.get(index);
        }
    }
}
