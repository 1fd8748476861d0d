// Stands in for the listener appcompat's Toolbar puts on its ActionMenuView: items go to the
// toolbar's menu handlers first, then to the toolbar's own item listener.
package app.widget;

import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;

public final class ToolbarMenuClickListener implements ActionMenuView.OnMenuItemClickListener {
    public final ToolbarView toolbar;

    public ToolbarMenuClickListener(ToolbarView toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (Object entry : toolbar.menuHostHelper.menuProviders) {
            // handleMenuItem() is called without the item, unlike
            // MenuProvider.onMenuItemSelected(item).
            if (((app.ui.MenuHandlerEntry) entry).handler.handleMenuItem()) return true;
        }
        return toolbar.onMenuItemClickListener != null && toolbar.onMenuItemClickListener.onMenuItemClick(item);
    }
}
