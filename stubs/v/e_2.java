// Stands in for androidx.collection.ArrayMap under a shortened name: a thin subclass of the real
// class.
package v;

import androidx.collection.ArrayMap;

public class e_2<K, V> extends ArrayMap<K, V> {
    public e_2(int capacity) {
        super(capacity);
    }
}
