// Stands in for appcompat's ActionMenuPresenter as its submenu callback uses it: the presenter's
// own menu, its outer callback and the id of the submenu opened last.
package app.widget;

import app.menu.MenuModel;
import app.menu.PresenterCallback;

public final class ActionPresenter {
    public final MenuModel menu;
    public PresenterCallback callback;
    public int openSubMenuId;

    public ActionPresenter(MenuModel menu) {
        this.menu = menu;
    }
}
