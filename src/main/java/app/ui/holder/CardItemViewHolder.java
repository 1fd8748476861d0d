/*
 * Holds four TextView references for one card row in a RecyclerView; the constructor leaves them
 * unset for callers to assign.
 */
package app.ui.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView valueView;
    public TextView dateView;
    public TextView amountView;

    public CardItemViewHolder(View viewItem) {
        super(viewItem);
    }
}
