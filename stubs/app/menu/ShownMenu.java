// Stands in for appcompat's CascadingMenuPopup.CascadingMenuInfo: one menu currently shown.
package app.menu;

public final class ShownMenu {
    public final MenuModel menu;

    public ShownMenu(MenuModel menu) {
        this.menu = menu;
    }
}
