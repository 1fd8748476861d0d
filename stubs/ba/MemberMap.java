// Stands in for gson's internal LinkedTreeMap (com.google.gson.internal.LinkedTreeMap) under the
// code's name: the insertion-ordered member map of a JSON object (aa.h_2.g / aa.JsonObject.members).
// Written by lib2 with aa.JsonObject, which holds it.
package ba;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class MemberMap<K, V> extends AbstractMap<K, V> {
    final LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    public MemberMap() {
    }

    @Override
    public V get(Object key) {
        return entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return entries.containsKey(key);
    }

    @Override
    public V put(K key, V value) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        return entries.put(key, value);
    }

    @Override
    public V remove(Object key) {
        return entries.remove(key);
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public void clear() {
        entries.clear();
    }

    /** The entries in insertion order, as a MemberEntrySet. */
    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return new MemberEntrySet<>(this);
    }
}
