// Stands in for osmdroid's tile-index iterator (MapTileAreaList's iterator): walks the map-tile
// indices still to be pre-cached.
package ad;

import java.util.Iterator;

public final class TileIndexIterator implements Iterator<Long> {
    public final Iterator<Long> indices;

    public TileIndexIterator(Iterable<Long> indices) {
        this.indices = indices.iterator();
    }

    @Override
    public boolean hasNext() {
        return indices.hasNext();
    }

    @Override
    public Long next() {
        return indices.next();
    }
}
