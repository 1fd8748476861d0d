// Stands in for androidx.collection's ArrayMap (shortened name app.collections.ArrayMap): a thin
// subclass of the real map.
package app.collections;

public class ArrayMap<K, V> extends androidx.collection.ArrayMap<K, V> {
    public ArrayMap() {
        super();
    }

    public ArrayMap(int capacity) {
        super(capacity);
    }
}
