// Stands in for the lock object of osmdroid's tile pre-cache: the monitor that guards the shared
// tile-index iterator (ad.TileIndexIterator), so hasNext and next are taken together.
package ad;

public final class PreCacheLock {
}
