// Stands in for gson's LinkedTreeMap iterator: walks a ba.MemberMap in insertion order; nextNode
// gives the next entry. Written by lib2 with aa.JsonObject.
package ba;

import java.util.Iterator;
import java.util.Map;

public final class MemberIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    final Iterator<Map.Entry<K, V>> inner;

    MemberIterator(Iterator<Map.Entry<K, V>> inner) {
        this.inner = inner;
    }

    @Override
    public boolean hasNext() {
        return inner.hasNext();
    }

    public Map.Entry<K, V> nextNode() {
        return inner.next();
    }

    @Override
    public Map.Entry<K, V> next() {
        return nextNode();
    }

    @Override
    public void remove() {
        inner.remove();
    }
}
