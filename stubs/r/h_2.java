// Stand-in for a library-internal holder under the shortened name r.h_2, reached only by
// WidgetUpdateTask's kind 1: it keeps a text per id (a0 = put).
package r;

import android.util.SparseArray;

public class h_2 {
    public final SparseArray<CharSequence> texts = new SparseArray<>();

    /** Keeps text under id, replacing what was there. */
    public void a0(int id, CharSequence text) {
        texts.put(id, text);
    }
}
