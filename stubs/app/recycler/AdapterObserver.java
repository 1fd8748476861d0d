// Stand-in for RecyclerView.AdapterDataObservable (app.recycler.AdapterObserver, package-private in
// the library): tells the adapter's observers about removed and changed rows.
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterObserver {

    public final RecyclerView.Adapter adapter;

    public AdapterObserver(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /** notifyItemRangeRemoved. */
    public void notifyRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    /** notifyItemRangeChanged with a payload. */
    public void notifyChanged(int positionStart, int itemCount, Object payload) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload);
    }
}
