// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under the name the app's lists use
// (app.recycler.RecyclerAdapter): the real adapter over ViewHolderBase rows; its subclasses
// implement the real members. observer is its data observable.
package app.recycler;

public abstract class RecyclerAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<ViewHolderBase> {

    public final AdapterObserver observer = new AdapterObserver(this);
}
