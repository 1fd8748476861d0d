// Stands in for appcompat's MenuBuilder as the menu callbacks use it: its presenters, closing the
// menu, opening an item's submenu and the root of a submenu chain.
package app.menu;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuModel {
    public final CopyOnWriteArrayList<PresenterCallback> presenters = new CopyOnWriteArrayList<>();

    public MenuModel getRootMenu() {
        return this;
    }

    /** Closes the menu: every presenter is told. */
    public void close(boolean allMenusAreClosing) {
        for (PresenterCallback p : presenters) {
            p.onCloseMenu(this, allMenusAreClosing);
        }
    }

    /** Runs an item: one with a submenu opens it through the presenters. */
    public boolean performItemAction(MenuItemModel item, int flags) {
        if (item == null || item.subMenu == null) return false;
        boolean opened = false;
        for (PresenterCallback p : presenters) {
            opened |= p.onOpenSubMenu(item.subMenu);
        }
        if (!opened) close(true);
        return opened;
    }
}
