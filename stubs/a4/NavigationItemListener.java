// Stand-in for the bottom-navigation listener that NavigationUI sets up: it holds the
// NavController; a selected item navigates to the destination of the same id through the navigation
// view's menu callback (app.navigation.MultiCallbackAdapter.onMenuItemSelected).
package a4;

import android.view.MenuItem;

import app.navigation.MultiCallbackAdapter;

import com.google.android.material.navigation.NavigationBarView;

import v8.p_2;

public final class NavigationItemListener implements NavigationBarView.OnItemSelectedListener {
    public final Object navController;
    public final p_2 view;

    public NavigationItemListener(Object navController, p_2 view) {
        this.navController = navController;
        this.view = view;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The callback answers "not selected" when the navigation did not reach the item.
        return !new MultiCallbackAdapter(view).onMenuItemSelected(null, item);
    }
}
