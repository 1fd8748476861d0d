/*
 * Opens a Wi-Fi session on a local portal server, schedules its auto-logout 30 minutes ahead, then
 * removes the alarm to play the part of a reboot. It replays the boot broadcast and checks that
 * the alarm comes back at the same time. It then delivers the alarm's saved intent to
 * AutoLogoutReceiver and runs the service that receiver starts. The test passes once neither the
 * portal nor ElvetixSessionStore holds the session. The portal is stopped after each test.
 */
package com.minobex.simple.utils.wifi.broadcast;

import static com.minobex.simple.ui.wifi.WifiLoginTest.USER;
import static com.minobex.simple.ui.wifi.WifiLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import app.elvetix.ElvetixClient;
import app.elvetix.ElvetixSessionStore;
import app.elvetix.portal.ElvetixPortalServer;

import com.minobex.simple.ui.wifi.WifiLoginTest;
import com.minobex.simple.utils.wifi.services.AutoLogoutService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import scheduler.LogoutScheduler;

/** J17: the auto-logout alarm survives a reboot and, when it rings, the Wi-Fi session is closed. */
@RunWith(RobolectricTestRunner.class)
public class AutoLogoutTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own server, which
     * stopPortal shuts down.
     */
    private final ElvetixPortalServer portal = new ElvetixPortalServer();

    @After
    public void stopPortal() {
        portal.stop();
    }

    @Test
    public void alarmKeptAcrossRebootLogsOut() throws Exception {
        WifiLoginTest.startPortal(portal);
        Application app = RuntimeEnvironment.getApplication();
        // A session open from the Wi-Fi tab with a 30-minute limit.
        ElvetixSessionStore.save(app, ElvetixClient.login(USER, "clave123").session, System.currentTimeMillis());
        // The trigger time is now plus 30 × 60,000 = 1,800,000 ms.
        long at = System.currentTimeMillis() + 30 * 60_000L;
        LogoutScheduler.scheduleAutoLogout(app, at);

        // Reboot: the system forgets the alarm, the boot broadcast sets it again.
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(am);
        // Cancelling the scheduled alarm's PendingIntent takes it out of the shadow AlarmManager,
        // and the assertNull below proves no alarm is left.
        am.cancel(alarms.getNextScheduledAlarm().operation);
        assertNull(alarms.getNextScheduledAlarm());
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Equality with at shows the boot path restores the original trigger time and does not
        // recompute one from the current clock.
        assertEquals(at, alarm.getTriggerAtMs());

        // The alarm rings: the receiver starts the service, which closes the session on the portal.
        SystemClock.setCurrentTimeMillis(at + 1000);
        // The intent saved in the alarm's PendingIntent is what the system would deliver, so the
        // receiver gets the same action and extras.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        new AutoLogoutReceiver().onReceive(app, fired);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AutoLogoutService.class.getName(), started.getComponent().getClassName());
        // The session is still open on the portal before the service runs, so its later absence
        // comes from the service.
        assertNotNull(portal.sessionOf(USER));
        // The arguments are flags 0 and startId 1.
        Robolectric.buildService(AutoLogoutService.class, started).create().startCommand(0, 1);
        // Logout may finish asynchronously, so waitFor repeats the check until the portal and the
        // local store have both dropped the session.
        waitFor(() -> portal.sessionOf(USER) == null && ElvetixSessionStore.load(app) == null);
        assertNull(portal.sessionOf(USER));
        assertNull(ElvetixSessionStore.load(app));
    }
}
