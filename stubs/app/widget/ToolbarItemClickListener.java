// Stands in for appcompat's Toolbar.OnMenuItemClickListener (shortened name).
package app.widget;

import android.view.MenuItem;

public interface ToolbarItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
