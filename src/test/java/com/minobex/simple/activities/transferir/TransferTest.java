/*
 * Drives the transfer flow under Robolectric, with UssdTelephonyShadow recording each USSD request
 * in a static list and answering every one with a static reply. A balance reply is first stored
 * through UssdRepository, then the screen is opened from MainActivity's button and two transfers
 * are made. The test then checks the persisted PIN on a second screen instance, sends a PIN
 * change, and reads the history list. The request indexes 0, 1 and 2 only hold because the shared
 * list is cleared first and the three USSD actions run in this order.
 */
package com.minobex.simple.activities.transferir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ussd.store.UssdRepository;

import com.minobex.simple.MainActivity;
import com.minobex.simple.R;
import com.minobex.simple.UssdTelephonyShadow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** J8: transfer balance by USSD with the PIN kept encrypted, change the PIN, see the transfers newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = UssdTelephonyShadow.class)
public class TransferTest {

    /**
     * Each of the 25 rounds sleeps 20 ms and then drains the main looper, about half a second in
     * all, so results posted back from background work reach the views before anything is
     * asserted.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Settling after the click lets the USSD reply, the dialog and the remaining-balance text
     * arrive before the caller checks them.
     */
    private static void transfer(TransferActivity screen, String number, String amount) throws InterruptedException {
        screen.binding.etNumber.setText(number);
        screen.binding.etMonto.setText(amount);
        screen.binding.btnTransfer.performClick();
        settle();
    }

    @Test
    public void transferChangePinAndHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first", false).commit();
        // One active subscription, id 1 in slot 0, plus both phone permissions, so the screen has
        // a SIM to send on.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        // The shadow's fields are static and shared with other tests, so they are reset here
        // before any request is made.
        UssdTelephonyShadow.requests.clear();
        UssdTelephonyShadow.reply = "Usted ha transferido 50.00 CUP al 55512345.";

        UssdRepository balances = new UssdRepository(app);
        balances.parseAndSave(1, "Saldo", "SALDO", "Saldo: 100.00 CUP. Linea activa.");
        // The empty task is queued behind the save, and get() blocks until it has run.
        balances.executor.submit(() -> { }).get(); // stored

        // Home → Transferir
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnTransferir).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(TransferActivity.class.getName(), start.getComponent().getClassName());
        TransferActivity screen = Robolectric.buildActivity(TransferActivity.class, start).setup().get();
        settle();
        // The stored reply of 100.00 CUP is shown with no space between amount and currency.
        assertEquals("100.00CUP", screen.binding.saldo.getText().toString());
        screen.binding.etPassword.setText("1234");
        screen.binding.savePassword.setChecked(true);
        transfer(screen, "55512345", "50");
        // The request carries the number, then the PIN, then the amount, in that order.
        assertEquals("*234*1*55512345*1234*50#", UssdTelephonyShadow.requests.get(0));
        assertEquals("45.00 CUP", screen.binding.textSaldoRestante.getText().toString()); // 100 - 50 - 5 charge
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Usted ha transferido 50.00 CUP al 55512345.", message.getText().toString());
        // The amount is sent exactly as typed, with its comma; the history later shows it as
        // "20.50 CUP".
        transfer(screen, "55598765", "20,5");
        assertEquals("*234*1*55598765*1234*20,5#", UssdTelephonyShadow.requests.get(1));

        // The PIN is stored encrypted and filled in again on the next visit.
        String stored = app.getSharedPreferences("secure_prefs", 0).getString("user_password", null);
        assertNotNull(stored);
        // The stored PIN must exist and must not equal this literal, even once trimmed.
        assertFalse(stored.trim().equals("MTIzNA=="));
        // This instance is built without an intent and must still read back the saved PIN and the
        // checkbox state.
        TransferActivity again = Robolectric.buildActivity(TransferActivity.class).setup().get();
        assertEquals("1234", again.binding.etPassword.getText().toString());
        assertTrue(again.binding.savePassword.isChecked());

        // Change the PIN.
        again.binding.resetPassword.performClick();
        again.binding.etNewPassword.setText("4321");
        again.binding.btnResetPassword.performClick();
        settle();
        // The change request puts the old PIN 1234 before the new one 4321.
        assertEquals("*234*2*1234*4321#", UssdTelephonyShadow.requests.get(2));

        // History: both transfers, newest first.
        again.binding.history.performClick();
        Intent opened = shadowOf(again).getNextStartedActivity();
        assertEquals(HistoryTransferActivity.class.getName(), opened.getComponent().getClassName());
        HistoryTransferActivity history = Robolectric.buildActivity(HistoryTransferActivity.class, opened).setup().get();
        RecyclerView list = (RecyclerView) history.binding.recyclerView;
        // The list is measured and laid out by hand on every pass so that rows get bound; up to
        // 250 rounds of 20 ms are allowed for both rows to appear.
        for (int i = 0; i < 250 && list.getChildCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            list.measure(0, 0);
            list.layout(0, 0, 1000, 2000);
        }
        assertEquals(2, list.getChildCount());
        // Newest first: the second transfer, 20,5 sent to 55598765, is row 0.
        assertEquals("55598765", ((TextView) list.getChildAt(0).findViewById(R.id.transferNumber)).getText().toString());
        assertEquals("20.50 CUP", ((TextView) list.getChildAt(0).findViewById(R.id.transferAmount)).getText().toString());
        assertEquals("55512345", ((TextView) list.getChildAt(1).findViewById(R.id.transferNumber)).getText().toString());
    }
}
