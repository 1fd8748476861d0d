// Stand-in for a library-internal holder, reached only by WidgetUpdateTask's kind 1: it keeps a
// text per id.
package r;

import android.util.SparseArray;

public class TextArray {
    public final SparseArray<CharSequence> texts = new SparseArray<>();

    /** Keeps text under id, replacing what was there. */
    public void put(int id, CharSequence text) {
        texts.put(id, text);
    }
}
