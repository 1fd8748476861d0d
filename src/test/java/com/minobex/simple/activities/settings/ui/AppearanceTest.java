package com.minobex.simple.activities.settings.ui;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;

import com.minobex.simple.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: the theme chosen in Appearance applies at once and again at the next start of the app. */
@RunWith(RobolectricTestRunner.class)
public class AppearanceTest {

    @Test
    public void chosenThemeOutlivesARestart() {
        UiActivity ui = Robolectric.buildActivity(UiActivity.class).setup().get();
        // Choosing dark sets the night mode at once, without recreating anything.
        ui.findViewById(R.id.btnDark).performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        // A new process starts with the system's mode until the Application applies the stored one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        // Calling the Application's onCreate again plays a new start, and it must restore the
        // stored dark mode.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
