// Stands in for osmdroid's MapTileModuleProviderBase: a source of map tiles; getTileLoader gives
// its loader, whose loadTile(index) loads one tile (null when it has none).
package xc;

import android.graphics.drawable.Drawable;

import org.osmdroid.tileprovider.modules.CantContinueException;

public abstract class MapTileModuleProviderBase {
    /** The TileLoader of a provider. */
    public interface TileLoader {
        Drawable loadTile(long index) throws CantContinueException;
    }

    public abstract TileLoader getTileLoader();
}
