/*
 * Row holder for the apps list that keeps the row's bindings and its adapter, whose icon cache
 * onBindHolder reads through it.
 */
package apps;

import com.google.android.material.card.MaterialCardView;

import common.RowBinding;

import recycler.ItemViewHolder;

public final class AppViewHolder extends ItemViewHolder {
	public final RowBinding binding;
	public final AppsAdapter adapter;

	public AppViewHolder(AppsAdapter adapter, RowBinding binding) {
		super((MaterialCardView) binding.first);
		this.adapter = adapter;
		this.binding = binding;
	}

}
