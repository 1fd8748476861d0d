package app.signal.holders;

import android.view.View;
import android.widget.TextView;

import app.recycler.ViewHolderBase;

/**
 * Row of one visible cell (item_tower); the adapter fills the fields after construction.
 */
public final class TowerViewHolder extends ViewHolderBase {

    /**
     * Null until the adapter assigns them; the constructor binds no views.
     */
    public TextView type;
    public TextView id;
    public TextView signal;
    public TextView qualityPill;

    public TowerViewHolder(View view) {
        super(view);
    }
}
