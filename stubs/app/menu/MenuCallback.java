// Stands in for appcompat's MenuBuilder.Callback: item selection and mode changes of a menu.
package app.menu;

import android.view.MenuItem;

public interface MenuCallback {
    boolean onItemSelected(MenuModel menu, MenuItem item);

    void onModeChange(MenuModel menu);
}
