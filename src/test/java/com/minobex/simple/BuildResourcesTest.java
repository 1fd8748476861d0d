/*
 * Inflates the main layout under the app theme to check that generated resource ids, styles and
 * menus resolve at run time. The navigation view must be a BottomNavigationView with four items,
 * the second titled "Planes".
 */
package com.minobex.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's aapt R and resources reach the running program: the main layout inflates with its navigation. */
@RunWith(RobolectricTestRunner.class)
public class BuildResourcesTest {
    @Test
    public void mainLayoutInflatesWithTheFourTabs() {
        Context context = RuntimeEnvironment.getApplication();
        // Material components fail to inflate without their theme attributes, so the theme is set
        // before inflating.
        context.setTheme(R.style.Theme_Simple);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        View navigation = root.findViewById(R.id.navigationView);
        assertTrue(navigation instanceof BottomNavigationView);
        assertEquals(4, ((BottomNavigationView) navigation).getMenu().size());
        assertEquals("Planes", ((BottomNavigationView) navigation).getMenu().getItem(1).getTitle().toString());
    }
}
