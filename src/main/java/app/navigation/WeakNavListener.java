/*
 * Keeps a navigation view's checked menu item in step with the current destination, holding that
 * view only weakly. On each destination change it checks every menu item matching the destination,
 * except for FloatingWindow destinations. Once the view has been collected, the next callback
 * removes this listener from the controller's listener list.
 */
package app.navigation;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.bumptech.glide.StaticHelpers;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

import r1.FloatingWindow;
import r1.OnDestinationChangedListener;
import r1.NavDestination;
import r1.NavController;

import v8.p_2;

public final class WeakNavListener implements OnDestinationChangedListener {
    /**
     * Weakly held, so this listener does not keep the navigation view alive after it is gone.
     */
    public final WeakReference<p_2> navHostRef;
    public final NavController navController;

    public WeakNavListener(WeakReference<p_2> navHostRef, NavController navController) {
        this.navHostRef = navHostRef;
        this.navController = navController;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle arguments) {
        Intrinsics.checkNotNullParameter(destination, "destination");
        p_2 navView = this.navHostRef.get();

        if (navView == null) {
            // Si la vista del menú ya no existe, se quita este listener del controlador.
            this.navController.impl.listeners.remove(this);
            return;
        }

        // Destinations of type FloatingWindow leave the checked item unchanged.
        if (!(destination instanceof FloatingWindow)) {
            Menu menu = navView.getMenu();
            Intrinsics.checkNotNullExpressionValue(menu, "getMenu(...)");
            int size = menu.size();
            for (int i = 0; i < size; i++) {
                MenuItem item = menu.getItem(i);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(index)");
                // Every item matching the destination is checked; items that do not match are not
                // unchecked here.
                if (StaticHelpers.matchDestination(item.getItemId(), destination)) {
                    item.setChecked(true);
                }
            }
        }
    }
}
