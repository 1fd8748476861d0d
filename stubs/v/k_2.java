// Stand-in for androidx.collection.LongSparseArray under its shortened name (v.k_2): keys and values
// (i) kept sorted; deleted slots hold l_2.a until g (garbage) lets them be compacted. f is size, g(n)
// the value at n.
package v;

public class k_2 {
    public long[] keys = new long[10];
    public Object[] i = new Object[10];
    public int size;
    public boolean g;

    private void gc() {
        int at = 0;
        for (int n = 0; n < size; n++) {
            if (i[n] != l_2.a) {
                keys[at] = keys[n];
                i[at] = i[n];
                at++;
            }
        }
        for (int n = at; n < size; n++) i[n] = null;
        size = at;
        g = false;
    }

    public int f() {
        if (g) gc();
        return size;
    }

    public Object g(int index) {
        if (g) gc();
        return i[index];
    }

    public void put(long key, Object value) {
        if (g) gc();
        int at = java.util.Arrays.binarySearch(keys, 0, size, key);
        if (at >= 0) {
            i[at] = value;
            return;
        }
        at = ~at;
        if (size == keys.length) {
            keys = java.util.Arrays.copyOf(keys, size * 2);
            i = java.util.Arrays.copyOf(i, size * 2);
        }
        System.arraycopy(keys, at, keys, at + 1, size - at);
        System.arraycopy(i, at, i, at + 1, size - at);
        keys[at] = key;
        i[at] = value;
        size++;
    }
}
