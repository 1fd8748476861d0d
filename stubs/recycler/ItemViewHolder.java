// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder as the list screens name it
// (recycler.ItemViewHolder): a thin subclass of the real one.
package recycler;

import android.view.View;

public class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
