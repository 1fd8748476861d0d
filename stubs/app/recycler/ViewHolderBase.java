// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder under the name the app's lists
// use (app.recycler.ViewHolderBase): a thin subclass of the real holder.
package app.recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolderBase extends RecyclerView.ViewHolder {

    public ViewHolderBase(View itemView) {
        super(itemView);
    }
}
