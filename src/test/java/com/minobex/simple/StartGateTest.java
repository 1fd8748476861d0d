/*
 * Checks where MainActivity hands over at start. With the app lock on it opens the lock screen,
 * and on a first launch the first-access screen; it finishes itself both times. It also checks
 * that WorkManager can be obtained from the application.
 */
package com.minobex.simple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.preference.PreferenceManager;
import androidx.work.WorkManager;

import com.minobex.simple.activities.settings.seguridad.SecurityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** J1/J13: the start keeps the app lock and the first-access screen; WorkManager starts on demand. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServicelApp.class)
public class StartGateTest {

    private Intent startedBy(boolean lock, Boolean first) {
        // The static unlocked flag is reset so state left by another test cannot change the
        // outcome.
        ServicelApp.unlocked = false;
        android.content.SharedPreferences.Editor prefs = PreferenceManager
                .getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean(SecurityActivity.LOCK_KEY, lock);
        // A null first leaves the key unset, which counts as a first launch, as
        // firstLaunchOpensTheWelcomeScreen shows.
        if (first != null) {
            prefs.putBoolean("first", first);
        }
        prefs.commit();
        // Only create runs, so the hand-over and the finish must already happen there.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void lockedAppOpensTheLockScreen() {
        Intent next = startedBy(true, false);
        assertEquals(LockAppActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstLaunchOpensTheWelcomeScreen() {
        Intent next = startedBy(false, null);
        assertEquals(FirstAccessActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void workManagerStartsFromTheApplication() {
        // getInstance throws when WorkManager cannot be initialized, so a non-null result is the
        // check.
        assertNotNull(WorkManager.getInstance(RuntimeEnvironment.getApplication()));
    }
}
