// Stands in for gson's LinkedTreeMap entry set (app.jsonmap.TreeEntrySet): entries in insertion
// order, iterated by TreeMapIterator.
package app.jsonmap;

import java.util.AbstractSet;
import java.util.Map;
import java.util.Set;

public final class TreeEntrySet extends AbstractSet<Map.Entry> {
    public final Set entries;

    public TreeEntrySet(Set entries) {
        this.entries = entries;
    }

    @Override
    public TreeMapIterator iterator() {
        return new TreeMapIterator(entries.iterator());
    }

    @Override
    public int size() {
        return entries.size();
    }
}
