/*
 * Walks from the home screen through Settings to Security, turns on the app lock through a
 * biometric prompt, then simulates a fresh start to check that the lock screen gates the main
 * activity. Each screen is built from the intent the previous one queued, so the navigation path
 * is verified as well as the final state. Robolectric's biometric shadows replace the sensor:
 * setCanAuthenticate makes authentication available, and authenticateCurrentSessionSuccessfully
 * completes whichever prompt is showing.
 */
package com.minobex.simple.activities.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;

import androidx.preference.PreferenceManager;

import com.minobex.simple.LockAppActivity;
import com.minobex.simple.MainActivity;
import com.minobex.simple.R;
import com.minobex.simple.ServicelApp;
import com.minobex.simple.activities.settings.seguridad.SecurityActivity;
import com.minobex.simple.ui.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowLooper;

/** J13: Home → more options → Settings → Security turns the app lock on; the next start asks for it. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {

    /**
     * Fails if the queued intent targets any class other than kind, then builds and fully sets up
     * that activity from the intent and runs pending main-looper work so its fragments are
     * attached.
     */
    private static <T extends Activity> T open(Intent started, Class<T> kind) {
        assertEquals(kind.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(kind, started).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void lockTurnedOnInSecurityGuardsTheNextStart() {
        android.content.SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so first=false is stored before MainActivity is created
        // below.
        prefs.edit().putBoolean("first", false).commit();
        ((ShadowBiometricManager) Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class))).setCanAuthenticate(true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // The home fragment sits in the navigation host, and its binding is reached directly to
        // click the more-options button.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        home.binding.moreOptions.performClick();
        SettingsActivity settings = open(shadowOf(main).getNextStartedActivity(), SettingsActivity.class);

        SettingsActivity.SettingsHost menu = (SettingsActivity.SettingsHost) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settingsContainer);
        menu.preferenceScreen.findPreference("security").performClick();
        SecurityActivity security = open(shadowOf(settings).getNextStartedActivity(), SecurityActivity.class);

        SecurityActivity.AuthHost host = (SecurityActivity.AuthHost) security.getSupportFragmentManager()
                .findFragmentById(R.id.settingsContainer);
        host.lockSwitch.performClick();
        ShadowLooper.idleMainLooper();
        // The switch waits for the prompt: nothing is stored before it succeeds.
        assertFalse(LockAppActivity.isLockEnabled(security));
        // Completing the prompt is what stores the lock flag and leaves the switch checked.
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        assertTrue(host.lockSwitch.isChecked());
        assertTrue(prefs.getBoolean(SecurityActivity.LOCK_KEY, false));

        // A new start of the app shows the lock, and only a successful prompt opens the main screen.
        ServicelApp.unlocked = false;
        // With unlocked cleared as in a new process, only create is run: the activity must already
        // be finishing after it, having redirected to the lock screen.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(restarted.isFinishing());
        LockAppActivity lock = open(shadowOf(restarted).getNextStartedActivity(), LockAppActivity.class);
        assertFalse(lock.isFinishing());
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        ShadowLooper.idleMainLooper();
        // A successful prompt sets the process-wide unlocked flag and starts MainActivity again.
        assertTrue(ServicelApp.unlocked);
        assertEquals(MainActivity.class.getName(), shadowOf(lock).getNextStartedActivity().getComponent().getClassName());
    }
}
