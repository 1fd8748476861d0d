package com.minobex.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minobex.simple.ui.home.HomeFragment;
import com.minobex.simple.ui.planes.PlanesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J1: the main screen opens on Home, the bottom navigation switches tabs and back returns home. */
@RunWith(RobolectricTestRunner.class)
public class MainNavigationTest {

    @Test
    public void bottomNavigationSwitchesTabs() {
        // The first-access screen was already passed, so the launcher opens the main screen.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("first", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        FragmentManager fragments = activity.getSupportFragmentManager();
        BottomNavigationView navigation = activity.findViewById(R.id.navigationView);
        assertTrue(fragments.findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);

        navigation.setSelectedItemId(R.id.navigation_planes);
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.findFragmentById(R.id.nav_host_fragment) instanceof PlanesFragment);
        assertEquals(R.id.navigation_planes, navigation.getSelectedItemId());

        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(fragments.findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
        assertEquals(R.id.navigation_home, navigation.getSelectedItemId());
    }
}
