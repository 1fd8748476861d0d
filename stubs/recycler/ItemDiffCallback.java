// Stand-in for androidx.recyclerview.widget.DiffUtil.ItemCallback as the list screens name it
// (recycler.ItemDiffCallback): through z1.b_2 (the real ItemCallback), sameItem and sameContents
// are areItemsTheSame and areContentsTheSame.
package recycler;

public abstract class ItemDiffCallback extends z1.b_2 {

    public abstract boolean sameItem(Object oldItem, Object newItem);

    public abstract boolean sameContents(Object oldItem, Object newItem);

    @Override
    public final boolean a(Object oldItem, Object newItem) {
        return sameItem(oldItem, newItem);
    }

    @Override
    public final boolean b(Object oldItem, Object newItem) {
        return sameContents(oldItem, newItem);
    }
}
