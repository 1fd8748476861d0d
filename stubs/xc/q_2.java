// Stands in for osmdroid's MapTileModuleProviderBase under a shortened name: a source of map
// tiles; f gives its loader, whose b(index) loads one tile (null when it has none).
package xc;

import android.graphics.drawable.Drawable;

public abstract class q_2 {
    /** The TileLoader of a provider. */
    public interface TileLoader {
        Drawable b(long index) throws b_2;
    }

    public abstract TileLoader f();
}
