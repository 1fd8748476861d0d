package app.promotions.ui;

import app.binding.item.ItemBinding;
import app.recycler.ViewHolderBase;

/**
 * Row of one promotion in the carousel.
 */
public final class PromotionViewHolder extends ViewHolderBase {

    public final ItemBinding binding;

    public PromotionViewHolder(ItemBinding binding) {
        // The binding's root becomes the holder's item view.
        super(binding.root);
        this.binding = binding;
    }
}
