package apps;

import com.google.android.material.card.MaterialCardView;

import common.ApiClient;

import recycler.ItemViewHolder;

/**
 * Holds the row binding and the owning adapter, whose icon cache the background icon load uses.
 */
public final class AppViewHolder extends ItemViewHolder {
	public final ApiClient binding;
	public final AppsAdapter adapter;

	public AppViewHolder(AppsAdapter adapter, ApiClient binding) {
		// The card from the binding is the row's root view.
		super((MaterialCardView) binding.first);
		this.adapter = adapter;
		this.binding = binding;
	}

}
