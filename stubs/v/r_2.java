// Stands in for androidx.collection.SimpleArrayMap under a shortened name: a thin subclass of the
// real class; d = indexOfKey, j = valueAt, h = removeAt.
package v;

import androidx.collection.SimpleArrayMap;

public class r_2<K, V> extends SimpleArrayMap<K, V> {
    public r_2(int capacity) {
        super(capacity);
    }

    public int d(Object key) {
        return indexOfKey(key);
    }

    public V j(int index) {
        return valueAt(index);
    }

    public V h(int index) {
        return removeAt(index);
    }
}
