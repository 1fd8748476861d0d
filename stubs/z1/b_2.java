// Stand-in for androidx.recyclerview.widget.DiffUtil.ItemCallback (shortened name z1.b_2): a thin
// subclass of the real one; a = areItemsTheSame, b = areContentsTheSame.
package z1;

import androidx.recyclerview.widget.DiffUtil;

public abstract class b_2 extends DiffUtil.ItemCallback {

    /** areItemsTheSame. */
    public abstract boolean a(Object oldItem, Object newItem);

    /** areContentsTheSame. */
    public abstract boolean b(Object oldItem, Object newItem);

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return a(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return b(oldItem, newItem);
    }
}
