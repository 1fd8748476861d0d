// Stands in for appcompat's ActionMenuView.OnMenuItemClickListener (shortened name).
package app.widget;

import android.view.MenuItem;

public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
