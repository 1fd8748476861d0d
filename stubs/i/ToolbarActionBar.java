// Stands in for androidx.appcompat's ToolbarActionBar: the action bar made from a Toolbar;
// windowCallback fills its menu, getMenu() gives the menu.
package i;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarActionBar {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;

    public ToolbarActionBar(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    public Menu getMenu() {
        return toolbar.getMenu();
    }
}
