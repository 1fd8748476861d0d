/*
 * Two Robolectric tests of balance display. The first sets the USSD codes as system properties and
 * registers a fake SIM on subscription 11 in slot 0. It then taps the widget, runs the
 * WidgetSyncActivity that the tap starts, and checks the values the widget shows afterwards. The
 * second saves a parsed balance straight into UssdRepository and turns on the notification switch.
 * It then runs the started BalancesNotificationService and checks that the notification is ongoing
 * and shows that balance. Each test starts from a cleared AppDatabase singleton.
 */
package com.minobex.simple.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import app.ussd.store.UssdRepository;

import com.minobex.simple.R;
import com.minobex.simple.activities.settings.notifications.NotificationsActivity;
import com.minobex.simple.utils.notifications.balances.BalancesNotificationService;
import com.minobex.simple.utils.ussd.db.AppDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** J18: a tap on the balances widget queries the SIM by USSD and the widget shows what was stored; the balances notification. */
@RunWith(RobolectricTestRunner.class)
public class BalancesWidgetTest {

    /** The SIM: answers each USSD code with the operator's reply for it. */
    static final class Sim extends TelephonyManager {
        /**
         * Keys are the full USSD strings as sent, for example "*101#".
         */
        final Map<String, String> replies = new HashMap<>();

        Sim(Context context) {
            super(context);
        }

        @Override
        public void sendUssdRequest(String request, UssdResponseCallback callback, Handler handler) {
            // The reply is given at once on the calling thread and the handler is ignored. Any
            // code with no entry gets "Servicio no disponible".
            callback.onReceiveUssdResponse(this, request, replies.getOrDefault(request, "Servicio no disponible"));
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round advances the main looper by 500 ms and sleeps 20 ms of real time. At most 200
        // rounds run, which is about 4 s of real sleep.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // If the condition never held, this assertion fails the test.
        assertTrue(done.getAsBoolean());
    }

    static String text(View widget, int id) {
        // The view with this id must be a TextView, or the cast throws.
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Before
    public void freshDatabase() {
        // The database singleton would keep an earlier test's rows (one process per app on a phone).
        AppDatabase.INSTANCE = null;
    }

    @Test
    public void tapSyncsBalancesAndWidgetShowsThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Query codes 1 to 5 map to "*101#" to "*105#". For example, code 2 gives "*102#". Only
        // "*101#" and "*102#" get replies from Sim below.
        for (int code = 1; code <= 5; code++) {
            System.setProperty("ussd.code." + code, "*10" + code + "#");
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo());
        Sim sim = new Sim(app);
        sim.replies.put("*101#", "Saldo: 50.00 CUP.");
        sim.replies.put("*102#", "Datos: 2.5 GB válidos por 10 días.");
        // Sim answers for subscription 11, the id given to the active SIM in slot 0, so only
        // queries for that subscription reach it.
        shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyManagerForSubscriptionId(11, sim);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(BalancesWidget.class, R.layout.layout_app_widget);
        // Before any sync, the balance field shows the "••••" placeholder.
        waitFor(() -> text(widgets.getViewFor(id), R.id.saldo).equals("••••"));

        widgets.getViewFor(id).performClick();
        Intent sync = shadowOf(app).getNextStartedActivity();
        assertEquals(WidgetSyncActivity.class.getName(), sync.getComponent().getClassName());
        WidgetSyncActivity activity = Robolectric.buildActivity(WidgetSyncActivity.class, sync).setup().get();
        // The activity finishing marks the end of the sync.
        waitFor(activity::isFinishing);

        // "Saldo: 50.00 CUP." shows as "50.00", and "2.5 GB" shows as "2.50 GB", with two
        // decimals. "*103#" has no reply, so the SMS field keeps "••••".
        waitFor(() -> text(widgets.getViewFor(id), R.id.saldo).equals("50.00"));
        assertEquals("2.50 GB", text(widgets.getViewFor(id), R.id.datos));
        assertEquals("••••", text(widgets.getViewFor(id), R.id.sms));
    }

    @Test
    public void notificationSwitchShowsStoredBalances() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The balance is saved without any USSD query. assertTrue requires parseAndSave to report
        // success.
        assertTrue(new UssdRepository(app).parseAndSave(1, "Saldo", "SALDO", "Saldo: 50.00 CUP."));

        NotificationsActivity settings = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        NotificationsActivity.NotificationsFragment screen = (NotificationsActivity.NotificationsFragment)
                settings.getSupportFragmentManager().findFragmentById(R.id.settingsContainer);
        // Clicking the switch must start BalancesNotificationService, and the next started service
        // is checked for that.
        screen.progressSwitch.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(BalancesNotificationService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildService(BalancesNotificationService.class, started).create().startCommand(0, 1);
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        waitFor(() -> {
            Notification shown = shadowOf(manager).getNotification(BalancesNotificationService.NOTIFICATION_ID);
            // getNotification gives null until the service posts, hence the null check. The stored
            // 50.00 must appear in the title as "Saldo: $50.00".
            return shown != null && "Saldo: $50.00".equals(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        });
        // FLAG_ONGOING_EVENT must be set on the posted notification.
        assertTrue((shadowOf(manager).getNotification(BalancesNotificationService.NOTIFICATION_ID).flags
                & Notification.FLAG_ONGOING_EVENT) != 0);
    }
}
