/*
 * Tests the speed monitor started from the notifications settings screen. The switch starts
 * SpeedMonitorService with ACTION_START, and the test builds and starts the service with that
 * intent. Speeds are driven by setting ShadowTrafficStats totals. The test waits for the service
 * to record a baseline under the trafficState lock, raises the totals, and polls notification 1001
 * until it shows MB/s. Destroying the controller must clear the static isRunning flag.
 */
package com.minobex.simple.utils.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.minobex.simple.R;
import com.minobex.simple.activities.settings.notifications.NotificationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowTrafficStats;

/** J19: the settings switch starts the speed monitor, which shows the measured speeds in its notification. */
@RunWith(RobolectricTestRunner.class)
public class SpeedMonitorTest {

    /**
     * Joins the notification's title and text with " / ", or gives null while notification 1001 is
     * not posted.
     */
    private static String title(NotificationManager manager) {
        Notification shown = shadowOf(manager).getNotification(1001);
        return shown == null ? null : shown.extras.getCharSequence(Notification.EXTRA_TITLE) + " / "
                + shown.extras.getCharSequence(Notification.EXTRA_TEXT);
    }

    @Test
    public void switchStartsMonitorThatShowsTheSpeed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationsActivity settings = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        NotificationsActivity.NotificationsFragment screen = (NotificationsActivity.NotificationsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settingsContainer);
        screen.speedMonitorSwitch.performClick();
        // Robolectric records the start intent but does not run the service, so it is built below
        // from the same intent.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SpeedMonitorService.ACTION_START, started.getAction());

        // These totals are set before the service starts, so its baseline is 10,000,000 bytes down
        // and 1,000,000 up.
        ShadowTrafficStats.setTotalRxBytes(10_000_000);
        ShadowTrafficStats.setTotalTxBytes(1_000_000);
        ServiceController<SpeedMonitorService> controller =
                Robolectric.buildService(SpeedMonitorService.class, started).create().startCommand(0, 1);
        SpeedMonitorService service = controller.get();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // With no change measured yet, both speeds show as 0 B/s.
        assertEquals("Bajada: 0 B/s / Subida: 0 B/s", title(manager));
        // Waits with no time limit until the baseline exists. The flag is read under the same lock
        // as trafficState so the service's write is visible.
        for (boolean ready = false; !ready; Thread.sleep(10)) {
            synchronized (service.trafficState) {
                ready = service.trafficState.hasBaseline;
            }
        }
        // About 3 MB down and 60 KB up during the first second.
        ShadowTrafficStats.setTotalRxBytes(13_000_000);
        ShadowTrafficStats.setTotalTxBytes(1_060_000);
        for (int i = 0; i < 300 && !title(manager).contains("MB/s"); i++) {
            Thread.sleep(10);
        }
        // With 1024-byte units, one second of this traffic is about 2.9 MB/s down and 58.6 KB/s
        // up. A longer interval lowers both, for example 1.5 s gives about 1.9 MB/s and 39 KB/s,
        // hence the ranges.
        assertTrue(title(manager), title(manager).matches("Bajada: [1-2]\\.\\d MB/s / Subida: [3-5]\\d\\.\\d KB/s"));

        // Destroying the controller runs the service's onDestroy, after which the static running
        // flag must be false.
        controller.destroy();
        assertFalse(SpeedMonitorService.isRunning);
    }
}
