// Stands in for androidx.collection.LongSparseArray under a shortened name (a thin subclass of the
// real class): a map from long keys to objects.
package collection;

import androidx.collection.LongSparseArray;

public final class LongKeyedMap<E> extends LongSparseArray<E> {
    public LongKeyedMap(int initialCapacity) {
        super(initialCapacity);
    }
}
