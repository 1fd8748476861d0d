// Stands in for androidx.collection.ArraySet under a shortened name (the real class is final): a
// thin wrapper that keeps its elements in a real ArraySet.
package collection;

import androidx.collection.ArraySet;

import java.util.AbstractSet;
import java.util.Iterator;

public final class SparseSet<E> extends AbstractSet<E> {
    final ArraySet<E> set = new ArraySet<>();

    public SparseSet() {
    }

    @Override
    public boolean add(E element) {
        return set.add(element);
    }

    @Override
    public Iterator<E> iterator() {
        return set.iterator();
    }

    @Override
    public int size() {
        return set.size();
    }
}
