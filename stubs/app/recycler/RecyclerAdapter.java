// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under the name the app's lists use
// (app.recycler.RecyclerAdapter): a thin subclass of the real adapter over ViewHolderBase rows;
// observer is its data observable.
package app.recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerAdapter extends RecyclerView.Adapter<ViewHolderBase> {

    public final AdapterObserver observer = new AdapterObserver(this);
}
