/*
 * Covers two paths, each in its own test. The first initialises WorkManager so that its tasks run
 * on the calling thread and its clock follows SystemClock uptime. It then feeds phone-state
 * intents to CallStateReceiver and checks queued work, lets the queued UssdSilentSyncWorker run by
 * advancing the main looper, and finally toggles the sync preference. The second switches on the
 * role in the notification settings and screens two incoming calls through CallScreenService. The
 * system property "ussd.code.4" is JVM-wide, so it is cleared after every test.
 */
package com.minobex.simple.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.telecom.Call;
import android.telephony.SubscriptionManager;

import com.minobex.simple.R;
import com.minobex.simple.activities.settings.SettingsActivity;
import com.minobex.simple.activities.settings.general.GeneralActivity;
import com.minobex.simple.activities.settings.notifications.NotificationsActivity;
import com.minobex.simple.services.CallScreenService;
import com.minobex.simple.UssdTelephonyShadow;
import com.minobex.simple.worker.UssdSilentSyncWorker;

import app.entities.BalanceData;
import app.workimpl.WorkManagerImpl;
import app.workutil.SerialTaskExecutor;
import app.ussd.store.UssdRepository;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CallDetailsBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** J15: when a call ends (OFFHOOK then IDLE) with the sync on, a silent MINUTOS sync is queued; the sync switch schedules and cancels the periodic sync; a "99" call gets its notice. */
@RunWith(RobolectricTestRunner.class)
public class CallSyncTest {

    /**
     * Without this the USSD code set by one test would still be set for any test that runs later
     * in the same JVM.
     */
    @After
    public void clearCode() {
        System.clearProperty("ussd.code.4");
    }

    @Test
    @Config(shadows = UssdTelephonyShadow.class)
    public void endedCallQueuesSilentSync() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        // Running tasks inline makes each enqueue visible at once. The uptime clock moves when
        // Robolectric idles the looper, so the worker's initial delay can be passed with
        // idleMainLooper.
        WorkManager.initialize(context, new Configuration.Builder()
                .setExecutor(Runnable::run).setClock(SystemClock::uptimeMillis).build());
        // The sync flag is written before any phone-state intent reaches the receiver.
        context.getSharedPreferences(w1.DefaultPreferencesName.of(context), Context.MODE_PRIVATE).edit()
                .putBoolean("ussd_background_sync_enabled", true).commit();

        CallStateReceiver receiver = new CallStateReceiver();
        // RINGING followed straight by IDLE is a call that was never picked up.
        receiver.onReceive(context, new Intent("android.intent.action.PHONE_STATE").putExtra("state", "RINGING"));
        receiver.onReceive(context, new Intent("android.intent.action.PHONE_STATE").putExtra("state", "IDLE"));
        // A call that was never answered queues nothing.
        assertEquals(0, WorkManager.getInstance(context).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get().size());

        // OFFHOOK then IDLE is an ended call, and exactly one work item must be queued for it.
        receiver.onReceive(context, new Intent("android.intent.action.PHONE_STATE").putExtra("state", "OFFHOOK"));
        receiver.onReceive(context, new Intent("android.intent.action.PHONE_STATE").putExtra("state", "IDLE"));
        List<WorkInfo> queued = WorkManager.getInstance(context)
                .getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get();
        assertEquals(1, queued.size());
        // WorkManager tags each request with its worker class name, which identifies the queued
        // item.
        assertTrue(queued.get(0).getTags().contains(UssdSilentSyncWorker.class.getName()));

        // Past the 5 s delay the worker asks for the minutes on the SIM and stores the reply.
        System.setProperty("ussd.code.4", "*104#");
        shadowOf(context).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Subscription 11 sits in slot 0, which the repository stores as SIM 1 in the query below.
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo());
        UssdTelephonyShadow.requests.clear();
        // "1:30:00" is one hour and thirty minutes, so the stored amount is 90 minutes.
        UssdTelephonyShadow.reply = "Usted dispone de 1:30:00 MIN validos por 30 dias.";
        BalanceData stored = null;
        // Each round moves the looper clock on by 1 s, which passes the 5 s delay after about five
        // rounds, and then reads the repository on a separate thread. The loop gives up after 50
        // rounds.
        for (int i = 0; i < 50 && stored == null; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(100);
            stored = Executors.newSingleThreadExecutor()
                    .submit(() -> new UssdRepository(context).queryConsumo(1, "MINUTOS")).get();
        }
        // Exactly one request went out, carrying the code taken from the property.
        assertEquals(List.of("*104#"), UssdTelephonyShadow.requests);
        assertEquals(90.0, stored.amount, 0.001);
        assertEquals("1:30:00 MIN", stored.text);

        // Ajustes -> General: the sync switch schedules the periodic sync, and turning it off cancels it.
        GeneralActivity general = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        Preference sync = ((SettingsActivity.SettingsHost) general.getSupportFragmentManager()
                .findFragmentById(R.id.settingsContainer)).preferenceScreen.findPreference("ussd_background_sync_enabled");
        // callChangeListener runs the preference's change listener directly, as a user toggle
        // would.
        sync.callChangeListener(true);
        // Switching on leaves a unique "ussd_background_sync" work that has not finished.
        assertFalse(WorkManager.getInstance(context).getWorkInfosForUniqueWork("ussd_background_sync").get().get(0).getState().isFinished());
        // Cancelling goes through WorkManager's serial task executor. The next line waits on an
        // empty task on that executor's thread so that the cancel has completed before the state
        // is read.
        sync.callChangeListener(false);
        ((SerialTaskExecutor) WorkManagerImpl.getInstance(context).taskExecutor.serialExecutor).thread.submit(() -> { }).get();
        assertEquals(WorkInfo.State.CANCELLED, WorkManager.getInstance(context).getWorkInfosForUniqueWork("ussd_background_sync").get().get(0).getState());
    }

    @Test
    public void incoming99CallPostsTheNotice() {
        Context context = RuntimeEnvironment.getApplication();
        // The role switch is clicked before any call is screened.
        NotificationsActivity settings = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        ((NotificationsActivity.NotificationsFragment) settings.getSupportFragmentManager()
                .findFragmentById(R.id.settingsContainer)).roleSwitch.performClick();

        CallScreenService service = Robolectric.buildService(CallScreenService.class).create().get();
        // This number does not start with 99, so no notification may be posted.
        service.onScreenCall(CallDetailsBuilder.newBuilder().setCallDirection(Call.Details.DIRECTION_INCOMING)
                .setHandle(Uri.parse("tel:5351234567")).build());
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(0, shadowOf(manager).size());

        service.onScreenCall(CallDetailsBuilder.newBuilder().setCallDirection(Call.Details.DIRECTION_INCOMING)
                .setHandle(Uri.parse("tel:9953512345")).build());
        // The call from a number starting with 99 posts the notice under notification id 99.
        Notification notice = shadowOf(manager).getNotification(99);
        assertEquals("Llamada entrante con 99 de número desconocido",
                notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
