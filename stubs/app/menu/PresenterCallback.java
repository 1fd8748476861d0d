// Stands in for appcompat's MenuPresenter.Callback: told when a menu closes or a submenu opens.
package app.menu;

public interface PresenterCallback {
    void onCloseMenu(MenuModel menu, boolean allMenusAreClosing);

    boolean onOpenSubMenu(MenuModel subMenu);
}
