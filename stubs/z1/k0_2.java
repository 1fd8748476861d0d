// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter (shortened name z1.k0_2): a thin
// subclass of the real adapter whose subclasses implement a() = getItemCount,
// d(holder, position) = onBindViewHolder and e(parent, viewType) = onCreateViewHolder; a is the
// adapter's change notifier (its data observable).
package z1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class k0_2 extends RecyclerView.Adapter<g1_2> {

    /** Tells the RecyclerView which rows changed. */
    public final Notifier a = new Notifier();

    /** getItemCount. */
    public abstract int a();

    /** onBindViewHolder. */
    public abstract void d(g1_2 holder, int position);

    /** onCreateViewHolder. */
    public abstract g1_2 e(ViewGroup parent, int viewType);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(g1_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final g1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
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
