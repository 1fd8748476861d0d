// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter (shortened name z1.k0_2): a thin
// subclass of the real adapter over z1.g1_2 rows whose subclasses implement a() = getItemCount,
// d(holder, position) = onBindViewHolder and e(parent, viewType) = onCreateViewHolder; a is the
// adapter's change notifier (its data observable). app.recycler.RecyclerAdapter is the same adapter
// under the real member names.
package z1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class k0_2<VH extends g1_2> extends RecyclerView.Adapter<VH> {

    /** Tells the RecyclerView which rows changed. */
    public final Notifier a = new Notifier();

    /** getItemCount. */
    public abstract int a();

    /** onBindViewHolder. */
    public abstract void d(VH holder, int position);

    /** onCreateViewHolder. */
    public abstract VH e(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        d(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent, viewType);
    }

    /** The adapter's data observable, under its shortened members. */
    public final class Notifier {

        /** notifyDataSetChanged. */
        public void b() {
            notifyDataSetChanged();
        }

        /** notifyItemRangeRemoved. */
        public void c(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        /** notifyItemRangeChanged with a payload. */
        public void d(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        /** notifyItemMoved. */
        public void e(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition, toPosition);
        }

        /** notifyItemRangeInserted. */
        public void f(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }
    }
}
