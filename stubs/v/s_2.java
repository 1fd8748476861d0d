// Stand-in for androidx.collection.SparseArrayCompat under its shortened name (v.s_2): a thin
// subclass of the real one; f is size, g(n) the value at n, d(n) the key at n.
package v;

import androidx.collection.SparseArrayCompat;

public class s_2 extends SparseArrayCompat {
    public int f() {
        return size();
    }

    public Object g(int index) {
        return valueAt(index);
    }

    public int d(int index) {
        return keyAt(index);
    }
}
