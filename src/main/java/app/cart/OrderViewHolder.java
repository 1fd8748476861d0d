/*
 * Holds the row binding for one order card and passes that card to RecyclerView as the item view.
 */
package app.cart;

import com.google.android.material.card.MaterialCardView;

import common.RowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class OrderViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public OrderViewHolder(RowBinding binding) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
    }
}
