// Stands in for gson's LinkedTreeMap.EntrySet: the entry view of a ba.MemberMap, iterated by a
// MemberIterator. Written by lib2 with aa.JsonObject.
package ba;

import java.util.AbstractSet;
import java.util.Map;

public final class MemberEntrySet<K, V> extends AbstractSet<Map.Entry<K, V>> {
    final MemberMap<K, V> map;

    MemberEntrySet(MemberMap<K, V> map) {
        this.map = map;
    }

    @Override
    public MemberIterator<K, V> iterator() {
        return new MemberIterator<>(map.entries.entrySet().iterator());
    }

    @Override
    public int size() {
        return map.size();
    }
}
