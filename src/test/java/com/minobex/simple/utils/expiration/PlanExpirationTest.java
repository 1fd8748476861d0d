/*
 * Checks the plan-expiry reminder through the notifications settings screen and UssdRepository.
 * The expiration switch is turned on, then a reply with a 10-day data plan is stored for SIM 1.
 * The test waits for two alarms, fires the earliest, and expects one notification with fixed text.
 * Turning the switch off must leave no alarms, and this is checked with no wait. The switch is on
 * before the plan is stored, and the alarms are polled with sleeps rather than checked at once.
 */
package com.minobex.simple.utils.expiration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;

import app.ussd.store.UssdRepository;

import com.minobex.simple.R;
import com.minobex.simple.activities.settings.notifications.NotificationsActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** J16: with the reminder on, storing a plan with days left sets its alarms; the alarm posts the notice. */
@RunWith(RobolectricTestRunner.class)
public class PlanExpirationTest {

    @Test
    public void storedPlanSetsAlarmsThatPostTheReminder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted so the reminder notification can be posted when the alarm fires.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationsActivity settings = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        NotificationsActivity.NotificationsFragment screen = (NotificationsActivity.NotificationsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settingsContainer);
        // performClick toggles the switch, and the assertion confirms it ended up on.
        screen.expirationSwitch.performClick();
        assertTrue(screen.expirationSwitch.isChecked());

        // Stores the plan for SIM 1 from a reply with 10 days left; true means it was parsed and
        // saved.
        assertTrue(new UssdRepository(app).parseAndSave(1, "Datos", "DATOS", "Datos: 2.5 GB válidos por 10 días."));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Polls up to 200 times with 25 ms sleeps, about 5 s, until both alarms exist.
        for (int i = 0; i < 200 && alarms.getScheduledAlarms().size() < 2; i++) {
            Thread.sleep(25);
        }
        // The notice two days before and the expiration day, both at 9:00.
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        assertEquals(2, scheduled.size());

        // peekNextScheduledAlarm gives the earliest alarm, the notice before expiry. Firing it
        // runs its pending intent.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        ShadowLooper.idleMainLooper();
        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        // The expected text must match character for character, including the two spaces before
        // "(SIM 1)".
        assertEquals("Su plan de Datos de la  (SIM 1) está próximo a vencer.",
                posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Turning the reminder off cancels the plan's alarms.
        screen.expirationSwitch.performClick();
        // Checked right after the click with no wait, so the cancelling has to happen
        // synchronously.
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
