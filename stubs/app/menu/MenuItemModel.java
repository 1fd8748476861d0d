// Stands in for appcompat's MenuItemImpl as the menu callbacks read it: the item's id and the
// submenu it opens, if any.
package app.menu;

public class MenuItemModel {
    public final int itemId;
    public SubMenuModel subMenu;

    public MenuItemModel(int itemId) {
        this.itemId = itemId;
    }
}
