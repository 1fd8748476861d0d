// Stand-in for osmdroid's TileSourceFactory as the code names it (tiles.TileSources).
package tiles;

import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;

public final class TileSources {
    public static final OnlineTileSourceBase DEFAULT = TileSourceFactory.DEFAULT_TILE_SOURCE;
}
