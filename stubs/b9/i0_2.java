// Stands in for osmdroid's MapTileCache under a shortened name: the drawn tiles by map-tile index
// (c); f reads one.
package b9;

import android.graphics.drawable.Drawable;

import java.util.HashMap;

public final class i0_2 {
    public final HashMap<Long, Drawable> c = new HashMap<>();

    /** getMapTile: the cached drawable of the tile, or null. */
    public Drawable f(long index) {
        synchronized (c) {
            return c.get(index);
        }
    }
}
