// Stand-in for androidx.collection.LongSparseArray: keys and values kept sorted; deleted slots hold
// ContainerHelpers.DELETED until garbage lets them be compacted.
package v;

/**
 * Keeps keys sorted for binary search and compacts deleted slots before each call, but, unlike
 * androidx, which also has get and remove, offers only put, size and valueAt.
 */
public class LongSparseArray {
    public long[] keys = new long[10];
    public Object[] values = new Object[10];
    public int size;
    public boolean garbage;

    private void gc() {
        int at = 0;
        for (int n = 0; n < size; n++) {
            if (values[n] != ContainerHelpers.DELETED) {
                keys[at] = keys[n];
                values[at] = values[n];
                at++;
            }
        }
        for (int n = at; n < size; n++) values[n] = null;
        size = at;
        garbage = false;
    }

    public int size() {
        if (garbage) gc();
        return size;
    }

    public Object valueAt(int index) {
        if (garbage) gc();
        return values[index];
    }

    public void put(long key, Object value) {
        if (garbage) gc();
        int at = java.util.Arrays.binarySearch(keys, 0, size, key);
        if (at >= 0) {
            values[at] = value;
            return;
        }
        at = ~at;
        if (size == keys.length) {
            keys = java.util.Arrays.copyOf(keys, size * 2);
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        System.arraycopy(keys, at, keys, at + 1, size - at);
        System.arraycopy(values, at, values, at + 1, size - at);
        keys[at] = key;
        values[at] = value;
        size++;
    }
}
