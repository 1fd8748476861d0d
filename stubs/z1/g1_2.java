// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (shortened name z1.g1_2): a
// thin subclass of the real view holder.
package z1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class g1_2 extends RecyclerView.ViewHolder {
    /** itemView under its shortened name. */
    public final View a;

    public g1_2(View itemView) {
        super(itemView);
        this.a = itemView;
    }
}
