/*
 * Tests the Home balance card. A TelephonyManager subclass records each USSD request and answers
 * it on the spot. Starting from the fresh-install default, the test turns on background queries
 * and sets two USSD codes through system properties. It then registers that telephony for
 * subscription 11, places a BalancesWidget, and checks the requests sent, the texts shown and the
 * stored row. It then toggles the SIM with one and with two subscriptions and queries SIM 2. After
 * each test the code properties and the database singleton are cleared.
 */
package com.minobex.simple.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.preference.SwitchPreferenceCompat;

import com.minobex.simple.MainActivity;
import com.minobex.simple.R;
import com.minobex.simple.activities.settings.SettingsActivity;
import com.minobex.simple.activities.settings.general.GeneralActivity;
import com.minobex.simple.utils.ussd.db.AppDatabase;
import com.minobex.simple.widgets.BalancesWidget;

import app.entities.BalanceData;
import app.ussd.store.UssdRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

/** J2: the balance card's consult sends the USSD queries on the chosen SIM, the reply is stored and shown (also in a placed widget); SIM switch. */
@RunWith(RobolectricTestRunner.class)
public class BalanceQueryTest {

    /** The SIM's telephony: records each USSD request and answers it with the operator's reply. */
    static final class Sim extends TelephonyManager {
        /**
         * Requests are kept in the order they were sent.
         */
        final List<String> sent = new ArrayList<>();
        String reply;

        Sim(Context context) {
            super(context);
        }

        @Override
        public void sendUssdRequest(String request, UssdResponseCallback callback, Handler handler) {
            sent.add(request);
            callback.onReceiveUssdResponse(this, request, reply);
        }
    }

    /**
     * Sixty rounds of 500 ms of looper time plus 20 ms of real sleep: 30 s on the looper clock,
     * about 1.2 s of wall time.
     */
    static void idle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @After
    public void clearSettings() {
        System.clearProperty("ussd.code.1"); System.clearProperty("ussd.code.5");
        AppDatabase.INSTANCE = null; // the database singleton would keep this test's rows for the next test
    }

    @Test
    public void consultShowsAndStoresBalanceAndSwitchesSim() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Fresh install: Ajustes -> General shows background queries off, as the Home cards read it.
        GeneralActivity general = Robolectric.buildActivity(GeneralActivity.class).setup().get();
        SwitchPreferenceCompat background = ((SettingsActivity.SettingsHost) general.getSupportFragmentManager()
                .findFragmentById(R.id.settingsContainer)).preferenceScreen.findPreference("useTelephonyManager");
        assertFalse(background.isChecked());
        // The asserted request order, *100# and then *101#, comes from these two codes.
        System.setProperty("ussd.code.1", "*100#");
        System.setProperty("ussd.code.5", "*101#");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("first", false).putBoolean("useTelephonyManager", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo());
        Sim sim = new Sim(app);
        sim.reply = "Saldo: 50.00 CUP. Linea activa hasta 12-12-26.";
        // Requests on subscription 11 go to this Sim object.
        shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyManagerForSubscriptionId(11, sim);

        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // The widget is placed before MainActivity starts, so the later query can update it.
        int widget = widgets.createWidget(BalancesWidget.class, R.layout.layout_app_widget);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.consultSaldo).performClick();
        idle();

        assertEquals(List.of("*100#", "*101#"), sim.sent);
        assertEquals("$50.00", ((TextView) activity.findViewById(R.id.saldo)).getText().toString());
        // The reply's date 12-12-26 is shown as 12/12/2026, and 50.00 is shown as $50.00.
        assertEquals("12/12/2026", ((TextView) activity.findViewById(R.id.limiteRecarga)).getText().toString());
        BalanceData stored = Executors.newSingleThreadExecutor()
                .submit(() -> new UssdRepository(app).queryConsumo(1, "SALDO")).get();
        assertNotNull(stored);
        assertEquals(50.0, stored.amount, 0.001);

        // Only one SIM: the toggle keeps slot 1.
        activity.findViewById(R.id.btnSimToggle).performClick();
        idle();
        // With one active subscription the toggle only shows this toast and keeps slot 1.
        assertEquals("Solo se detectó una SIM en este dispositivo2", ShadowToast.getTextOfLatestToast());
        // A second SIM: the toggle moves to slot 2, whose card has no balance yet.
        Sim sim2 = new Sim(app);
        sim2.reply = "Saldo: 20.00 CUP. Linea activa hasta 01-01-27.";
        // A second subscription, id 12 in slot 1, answered by its own Sim.
        shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyManagerForSubscriptionId(12, sim2);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(12).setSimSlotIndex(1).buildSubscriptionInfo());
        activity.findViewById(R.id.btnSimToggle).performClick();
        idle();
        // 1 is only the default for a missing key; after the toggle the stored slot must be 2.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(app).getInt("selected_sim_slot", 1));
        // SIM 2 has no stored balance, so its card shows the placeholder.
        assertEquals("••••", ((TextView) activity.findViewById(R.id.saldo)).getText().toString());
        // A query on SIM 2: the cards and the placed widget show SIM 2's values only.
        List<String> shown = new ArrayList<>();
        ((TextView) activity.findViewById(R.id.saldo)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Every text the card takes is recorded, so even a brief flash of SIM 1's $50.00 would
            // be caught.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { shown.add(s.toString()); }
            @Override public void afterTextChanged(Editable s) {}
        });
        activity.findViewById(R.id.consultSaldo).performClick();
        idle();
        // Both codes went to SIM 2's telephony.
        assertEquals(List.of("*100#", "*101#"), sim2.sent);
        assertFalse(shown.contains("$50.00"));
        assertEquals("$20.00", ((TextView) activity.findViewById(R.id.saldo)).getText().toString());
        // The widget shows SIM 2's amount without the dollar sign.
        assertEquals("20.00", ((TextView) widgets.getViewFor(widget).findViewById(R.id.saldo)).getText().toString());
    }
}
