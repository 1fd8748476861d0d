/*
 * Starts the main activity as a returning user and checks that the host fragment starts on Home.
 * It then selects Planes, Wifi and Charts in turn, each time checking the hosted fragment's class,
 * the selected item and one view of that tab. A back press must return to Home with its item
 * selected.
 */
package com.minobex.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minobex.simple.ui.home.HomeFragment;
import com.minobex.simple.ui.charts.GraficasFragment;
import com.minobex.simple.ui.planes.PlanesFragment;
import com.minobex.simple.ui.wifi.WifiFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J1: the main screen opens on Home, each bottom-navigation tab shows its own views, back returns home. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

    @Test
    public void bottomNavigationSwitchesTabs() {
        // The first-access screen was already passed, so the launcher opens the main screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("first", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs pending main-looper work so the navigation host has committed its start fragment
        // before it is read.
        ShadowLooper.idleMainLooper();
        FragmentManager fragments = activity.getSupportFragmentManager();
        BottomNavigationView navigation = activity.findViewById(R.id.navigationView);
        assertTrue(fragments.findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
        assertNotNull(activity.findViewById(R.id.saldo)); // balance card

        // Each pair holds a menu item id and a view id that must exist in that tab's layout; kinds
        // lines up with it by index.
        int[][] tabs = {{R.id.navigation_planes, R.id.btnPlanes},
                {R.id.navigation_wifi, R.id.btnLogin}, {R.id.navigation_graficas, R.id.chart}};
        Class<?>[] kinds = {PlanesFragment.class, WifiFragment.class, GraficasFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            navigation.setSelectedItemId(tabs[i][0]);
            // Fragment transactions run on the main looper, so it is idled after each selection.
            ShadowLooper.idleMainLooper();
            Fragment tab = fragments.findFragmentById(R.id.nav_host_fragment);
            assertTrue(kinds[i].isInstance(tab));
            assertEquals(tabs[i][0], navigation.getSelectedItemId());
            assertNotNull(tab.requireView().findViewById(tabs[i][1]));
        }

        // One back press from the last tab, Charts, must land on Home and not on Wifi.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
        assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
    }
}
