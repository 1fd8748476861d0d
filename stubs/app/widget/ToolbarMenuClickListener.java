// Stands in for the listener appcompat's Toolbar puts on its ActionMenuView: items go to the
// toolbar's menu handlers first, then to the toolbar's own item listener.
package app.widget;

import android.view.MenuItem;

public final class ToolbarMenuClickListener implements MenuItemClickListener {
    public final ToolbarView toolbar;

    public ToolbarMenuClickListener(ToolbarView toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        for (Object entry : toolbar.M.d) {
            if (((app.ui.MenuHandlerEntry) entry).handler.handleMenuItem()) return true;
        }
        return toolbar.O != null && toolbar.O.onMenuItemClick(item);
    }
}
