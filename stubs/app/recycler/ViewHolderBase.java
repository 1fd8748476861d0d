// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the app's lists
// use (app.recycler.ViewHolderBase): a thin subclass of the real holder.
package app.recycler;

import android.view.View;

public class ViewHolderBase extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
