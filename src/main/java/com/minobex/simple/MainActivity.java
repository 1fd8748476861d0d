package com.minobex.simple;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.preference.PreferenceManager;

import com.minobex.simple.ui.charts.GraficasFragment;
import com.minobex.simple.ui.home.HomeFragment;
import com.minobex.simple.ui.planes.PlanesFragment;
import com.minobex.simple.ui.wifi.WifiFragment;

import java.lang.ref.WeakReference;

import app.navigation.WeakNavListener;

import i.BaseActivity;

import r1.NavDestination;
import r1.NavGraph;
import r1.NavController;

import v8.p_2;

/**
 * The launcher screen: the bottom navigation over the Home, Plans, Wi-Fi and Charts tabs. The tabs
 * form one navigation graph shown in nav_host_fragment; the navigation view is joined to its
 * controller as NavigationUI does (item selection navigates, destination changes check the item).
 */
public class MainActivity extends BaseActivity {

    public NavController navController;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // El bloqueo sigue en vigor al arrancar: sin desbloqueo en este proceso, primero el aviso
        if (LockAppActivity.isLockEnabled(this) && !ServicelApp.unlocked) {
            startActivity(new Intent(this, LockAppActivity.class));
            // finish keeps back from the lock or welcome screen from landing on this empty
            // activity.
            finish();
            return;
        }
        // Primer acceso: "first" sigue en true hasta que FirstAccessActivity lo marca en false
        if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("first", true)) {
            startActivity(new Intent(this, FirstAccessActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        p_2 navigationView = findViewById(R.id.navigationView);

        // Every tab must be added before setGraph, and the start tab must be one of them.
        NavGraph graph = new NavGraph(R.id.mobile_navigation, null);
        graph.add(new NavDestination(R.id.navigation_home, getString(R.string.title_home), HomeFragment.class));
        graph.add(new NavDestination(R.id.navigation_planes, getString(R.string.title_planes), PlanesFragment.class));
        graph.add(new NavDestination(R.id.navigation_wifi, getString(R.string.title_wifi), WifiFragment.class));
        graph.add(new NavDestination(R.id.navigation_graficas, getString(R.string.title_graficas), GraficasFragment.class));
        graph.startDestId = R.id.navigation_home;

        navController = new NavController(this, R.id.nav_host_fragment);
        navigationView.setListener(new a4.NavigationItemListener(navController, navigationView));
        // A weak reference, so the controller's listener does not keep the navigation view alive
        // after the activity is gone.
        navController.addOnDestinationChangedListener(new WeakNavListener(new WeakReference<>(navigationView), navController));
        // Called after both listeners are attached, so the first destination reaches them too. The
        // saved bundle restores the tab stack after recreation.
        navController.setGraph(graph, savedInstanceState == null ? null : savedInstanceState.getBundle("nav_state"));

        // Back returns to the previous tab first; from the start tab it leaves the app.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // popBackStack returns false at the start tab. This callback is then disabled and
                // the press is dispatched again, so the default back handling runs.
                if (!navController.popBackStack()) {
                    setEnabled(false);
                    getOnBackPressedDispatcher().onBackPressed();
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // navController is null when onCreate left early for the lock or welcome screen.
        if (navController == null) {
            return;
        }
        // The key must match the one read in onCreate.
        outState.putBundle("nav_state", navController.saveState());
    }
}
