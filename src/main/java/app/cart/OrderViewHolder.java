package app.cart;

import com.google.android.material.card.MaterialCardView;

import common.RowBinding;

import z1.g1_2;

/**
 * Holder for one cart order row; it keeps the binding so views are not looked up again.
 */
public final class OrderViewHolder extends g1_2 {
    public final RowBinding binding;

    public OrderViewHolder(RowBinding binding) {
        super((MaterialCardView) binding.card);
        this.binding = binding;
    }
}
