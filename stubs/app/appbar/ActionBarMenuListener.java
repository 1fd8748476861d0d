// Stands in for appcompat's ToolbarActionBar item listener: a toolbar item goes to the window
// callback of the action bar's activity.
package app.appbar;

import android.view.MenuItem;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public final class ActionBarMenuListener implements Toolbar.OnMenuItemClickListener {
    public final ActionBar actionBar;

    public ActionBarMenuListener(Window.Callback windowCallback) {
        this.actionBar = new ActionBar(windowCallback);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return actionBar.windowCallback.onMenuItemSelected(0, item);
    }

    /** ToolbarActionBar: the window callback items are sent to. */
    public static final class ActionBar {
        public final Window.Callback windowCallback;

        public ActionBar(Window.Callback windowCallback) {
            this.windowCallback = windowCallback;
        }
    }
}
