/*
 * Binds installed-app entries to card rows that hold an icon, a label and an enable switch.
 * onCreateHolder builds the rows, and onBindHolder fills them from the differ's current list.
 * Icons come from a per-adapter cache of up to 200 drawables keyed by package name; on a miss, the
 * load goes to a shared three-thread pool. Toggling a row's switch is handled by a
 * FilterCheckListener built around the holder and its entry.
 */
package apps;

import app.coroutines.DispatchTask;

import app.listeners.ListenerDispatcher;

import app.redes.listeners.FilterCheckListener;

import app.signal.AppEntry;

import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minobex.simple.R;
import com.minobex.simple.activities.red.RedesActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import common.RowBinding;

import auth.AuthParams;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import support.ViewLookup;

import recycler.BaseListAdapter;
import recycler.ItemViewHolder;

public final class AppsAdapter extends BaseListAdapter {
	/**
	 * Static, so the three worker threads are shared by every adapter instance rather than tied to
	 * one list.
	 */
	public static final ExecutorService executor = Executors.newFixedThreadPool(3);
	public static final AppDiffCallback diffCallback = new AppDiffCallback(0);
	public final AuthParams iconLoader;
	public final ListenerDispatcher listener;
	public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
	public final LruCache<String, Drawable> iconCache = new LruCache<>(200);

	public AppsAdapter(RedesActivity context, ListenerDispatcher listener) {
		super(diffCallback);
		iconLoader = new AuthParams(context, 10);
		this.listener = listener;
	}


	@Override
	public ItemViewHolder onCreateHolder(ViewGroup viewGroup, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
		View view = inflater.inflate(R.layout.layout_items_list_apps, viewGroup, false);
		// id always holds the view being looked up next, so the exception below names the first
		// required child that is missing.
		int id = R.id.icon;

		ImageView icon = (ImageView) ViewLookup.findChildViewById(view, R.id.icon);
		if (icon != null) {
			id = R.id.nameApp;
			TextView nameApp = (TextView) ViewLookup.findChildViewById(view, R.id.nameApp);
			if (nameApp != null) {
				MaterialCardView root = (MaterialCardView) view;
				id = R.id.switchEnable;
				MaterialSwitch switchEnable = (MaterialSwitch) ViewLookup.findChildViewById(view, R.id.switchEnable);
				if (switchEnable != null) {
					RowBinding binding = new RowBinding(root, icon, nameApp, switchEnable, 21);
					return new AppViewHolder(this, binding);
				}
			}
		}

		String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}


	@Override
	public void onBindHolder(ItemViewHolder holder, int position) {
		AppViewHolder vh = (AppViewHolder) holder;
		AppEntry item = (AppEntry) differ.currentList.get(position);

		RowBinding binding = vh.binding;
		TextView name = (TextView) binding.third;

		MaterialSwitch switchEnableApp = (MaterialSwitch) binding.fourth;
		name.setText(item.label);
		String pkg = item.packageName;
		ImageView icon = (ImageView) binding.second;
		// Rows are recycled, so the tag records which package this icon view currently shows.
		icon.setTag(pkg);

		Drawable cached = vh.adapter.iconCache.get(pkg);
		if (cached != null) {
			icon.setImageDrawable(cached);
		} else {
			// Cleared on a miss so a recycled row does not keep showing the previous app's icon
			// while the load runs.
			icon.setImageDrawable(null);

			// Pedir ícono a executor
			executor.execute(new DispatchTask(vh,7,pkg));
		}



			// The listener is detached first so that setChecked with the bound value does not fire
			// the listener left over from the row's previous item.
			switchEnableApp.setOnCheckedChangeListener(null);
			switchEnableApp.setChecked(item.allowed);

			switchEnableApp.setOnCheckedChangeListener(new FilterCheckListener(vh,2,item));

	}
}
