// Stands in for gson's LinkedTreeMap iterator (app.jsonmap.TreeMapIterator): nextNode is next.
package app.jsonmap;

import java.util.Iterator;
import java.util.Map;

public final class TreeMapIterator implements Iterator<Map.Entry> {
    public final Iterator<Map.Entry> entries;

    public TreeMapIterator(Iterator entries) {
        this.entries = entries;
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    public Map.Entry nextNode() {
        return entries.next();
    }

    @Override
    public Map.Entry next() {
        return nextNode();
    }
}
