// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder as the list screens name it
// (recycler.ItemViewHolder): a thin subclass of the real one (through z1.g1_2).
package recycler;

import android.view.View;

public class ItemViewHolder extends z1.g1_2 {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
