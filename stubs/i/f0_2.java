// Stands in for androidx.appcompat's ToolbarActionBar under a shortened name: the action bar made
// from a Toolbar; h is the window callback that fills its menu, h0 gives the menu.
package i;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class f0_2 {
    public final Toolbar toolbar;
    public final Window.Callback h;

    public f0_2(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.h = windowCallback;
    }

    public Menu h0() {
        return toolbar.getMenu();
    }
}
