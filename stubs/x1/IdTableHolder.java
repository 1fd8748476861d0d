// Stand-in for a library-internal holder, reached only by WidgetUpdateTask's default kind: table is
// its id-keyed table.
package x1;

import androidx.collection.SparseArrayCompat;

public class IdTableHolder {
    public final SparseArrayCompat<Object> table = new SparseArrayCompat<>();
}
