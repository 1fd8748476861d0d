// Stands in for appcompat's MenuItemHoverListener: told when the pointer enters or leaves an item
// of a cascading menu.
package app.widget;

import android.view.MenuItem;

import app.menu.MenuItemModel;
import app.menu.MenuModel;

public interface MenuHoverListener {
    void onItemHoverEnter(MenuModel menu, MenuItemModel item);

    void onItemHoverExit(MenuModel menu, MenuItem item);
}
