// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under the name the app's lists use
// (app.recycler.RecyclerAdapter): z1.k0_2, the same adapter under its shortened name, over
// ViewHolderBase rows; its subclasses implement the real members, which k0_2's a, d and e run.
// observer is its data observable.
package app.recycler;

import android.view.ViewGroup;

public abstract class RecyclerAdapter extends z1.k0_2<ViewHolderBase> {

    public final AdapterObserver observer = new AdapterObserver(this);

    @Override
    public int a() {
        return getItemCount();
    }

    @Override
    public void d(ViewHolderBase holder, int position) {
        onBindViewHolder(holder, position);
    }

    @Override
    public ViewHolderBase e(ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType);
    }
}
