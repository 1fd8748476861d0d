// Stands in for the delayed hover action of appcompat's CascadingMenuPopup: closes the menu shown
// after the hovered one, then opens the hovered item's submenu.
package app.menu;

import app.data.ObjectHolder;

public final class HoverRunnable implements Runnable {
    public final ObjectHolder owner;
    public final ShownMenu next;
    public final MenuItemModel item;
    public final MenuModel menu;

    public HoverRunnable(ObjectHolder owner, ShownMenu next, MenuItemModel item, MenuModel menu) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            next.menu.close(false);
        }
        menu.performItemAction(item, 4);
    }
}
