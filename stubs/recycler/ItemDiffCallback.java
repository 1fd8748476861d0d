// Stand-in for androidx.recyclerview.widget.DiffUtil.ItemCallback as the list screens name it
// (recycler.ItemDiffCallback): sameItem and sameContents are areItemsTheSame and
// areContentsTheSame.
package recycler;

import androidx.recyclerview.widget.DiffUtil;

public abstract class ItemDiffCallback extends DiffUtil.ItemCallback {

    public abstract boolean sameItem(Object oldItem, Object newItem);

    public abstract boolean sameContents(Object oldItem, Object newItem);

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return sameItem(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return sameContents(oldItem, newItem);
    }
}
