// Stands in for osmdroid's MapTileDownloader: a tile provider bound to an online tile source
// (tileSource), which may forbid bulk downloading.
package xc;

import org.osmdroid.tileprovider.tilesource.ITileSource;

import java.util.concurrent.atomic.AtomicReference;

public abstract class MapTileDownloader extends MapTileModuleProviderBase {
    public final AtomicReference<ITileSource> tileSource = new AtomicReference<>();
}
