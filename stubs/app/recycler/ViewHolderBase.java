// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the app's lists
// use (app.recycler.ViewHolderBase): a thin subclass of z1.g1_2, the real holder under its shortened
// name.
package app.recycler;

import android.view.View;

public class ViewHolderBase extends z1.g1_2 {

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
