// Stand-in for a library-internal holder under the shortened name x1.a_2, reached only by
// WidgetUpdateTask's default kind: b is its id-keyed table (SparseArrayCompat, o = put).
package x1;

import androidx.collection.SparseArrayCompat;

public class a_2 {
    public final Table b = new Table();

    /** SparseArrayCompat with put under its shortened name. */
    public static final class Table extends SparseArrayCompat<Object> {
        public void o(int key, Object value) {
            put(key, value);
        }
    }
}
