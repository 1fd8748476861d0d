// Stand-in for NavigationUI's bottom-navigation listener (shortened name a4.b_2): it holds the
// NavController (h); a selected item navigates to the destination of the same id through the
// navigation view's menu callback (app.navigation.MultiCallbackAdapter.onMenuItemSelected).
package a4;

import android.view.MenuItem;

import app.navigation.MultiCallbackAdapter;

import v8.n_2;
import v8.p_2;

public final class b_2 implements n_2 {
    public final Object h;
    public final p_2 view;

    public b_2(Object navController, p_2 view) {
        this.h = navController;
        this.view = view;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The callback answers "not selected" when the navigation did not reach the item.
        return !new MultiCallbackAdapter(view).onMenuItemSelected(null, item);
    }
}
