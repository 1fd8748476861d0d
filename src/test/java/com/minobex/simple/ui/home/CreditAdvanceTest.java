package com.minobex.simple.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minobex.simple.MainActivity;
import com.minobex.simple.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

/** J4: the 50 CUP advance sends its USSD and shows the reply; the bonuses reply fills the bonus rows; no promotions when the site is unreachable. */
@RunWith(RobolectricTestRunner.class)
public class CreditAdvanceTest {

    @After
    public void clearSettings() {
        System.clearProperty("ussd.code.15");
    }

    @Test
    public void advanceBonusesAndPromotions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("ussd.code.15", "*15#");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("first", false).putBoolean("useTelephonyManager", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo());
        BalanceQueryTest.Sim sim = new BalanceQueryTest.Sim(app);
        shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyManagerForSubscriptionId(11, sim);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BalanceQueryTest.idle();

        sim.reply = "Su solicitud de adelanto esta siendo procesada";
        Spinner amounts = activity.findViewById(R.id.listAdelanta);
        amounts.getOnItemSelectedListener().onItemSelected(amounts, null, 1, 1); // 50.00 CUP
        activity.findViewById(R.id.btnSolicitarAdelanto).performClick();
        BalanceQueryTest.idle();
        assertEquals(List.of("*234*3*1*50#"), sim.sent);
        assertTrue(ShadowToast.showedToast(sim.reply));

        sim.reply = "Datos.cu: 300 MB vence 20-12-26. Datos ilimitados vence 25-12-26.";
        activity.findViewById(R.id.btnBonos).performClick();
        BalanceQueryTest.idle();
        assertEquals("*15#", sim.sent.get(1));
        assertEquals("300 MB", ((TextView) activity.findViewById(R.id.textBonosCu)).getText().toString());
        assertEquals("DATOS ILIMITADOS", ((TextView) activity.findViewById(R.id.textIlimitado)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentIlimitados).getVisibility());

        // The promotions site (a closed port here) gives nothing: the carousel stays empty.
        assertNull(((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
    }
}
