/*
 * Opens the recharge screen the way a user does, through the main screen's Recargar button, and
 * checks the code field. Digits are grouped in fours, a short code shows a warning and an empty
 * one does not, and more than 16 digits are left as typed. Sending dials *662*, the grouped code
 * and # as a call intent.
 */
package com.minobex.simple.activities.recarga;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.minobex.simple.MainActivity;
import com.minobex.simple.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** J9: Home → Recargar, type a recharge-card code, it is dialed as "*662*code#" on the SIM. */
@RunWith(RobolectricTestRunner.class)
public class RecargaTest {

    /**
     * Marks the first-access screen as passed so MainActivity shows its content, then starts the
     * recharge activity from the intent the button produced.
     */
    private static RecargaActivity openRecharge() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnRecargar).performClick();
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(RecargaActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(RecargaActivity.class, start).setup().get();
    }

    @Test
    public void typedCodeIsDialed() {
        Application app = RuntimeEnvironment.getApplication();
        // Call and phone-state permissions plus one active subscription in slot 0 let the screen
        // place the call on that SIM.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        RecargaActivity screen = openRecharge();

        EditText code = (EditText) screen.binding.rechargeCodeInput;
        code.setText("1234567812345678");
        // Example: sixteen digits become four groups of four, 19 characters with spaces, and no
        // warning shows since the code is complete.
        assertEquals("1234 5678 1234 5678", code.getText().toString());
        assertEquals(View.GONE, screen.binding.warningCard.getVisibility());
        screen.findViewById(R.id.rechargeSend).performClick();
        ShadowLooper.idleMainLooper();

        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The spaces from the formatting stay in the dialed string. getSchemeSpecificPart returns
        // the decoded number, so # appears as is.
        assertEquals("*662*1234 5678 1234 5678#", call.getData().getSchemeSpecificPart());
    }

    /** The code field: a short code is grouped and warned about, an empty one is not, more than 16 digits stay as typed. */
    @Test
    public void codeFormatting() {
        RecargaActivity screen = openRecharge();
        EditText code = (EditText) screen.binding.rechargeCodeInput;
        code.setText("123456");
        // Six digits give one full group of four and then the rest, 1234 56, and the warning shows
        // because the code is short.
        assertEquals("1234 56", code.getText().toString());
        assertEquals(View.VISIBLE, screen.binding.warningCard.getVisibility());
        assertEquals("Faltan dígitos del código de recarga", ((TextView) screen.binding.warningText).getText().toString());
        code.setText("");
        assertEquals(View.GONE, screen.binding.warningCard.getVisibility());
        code.setText("12345678123456789");
        // Seventeen digits get no grouping at all, not even the first sixteen.
        assertEquals("12345678123456789", code.getText().toString());
    }
}
