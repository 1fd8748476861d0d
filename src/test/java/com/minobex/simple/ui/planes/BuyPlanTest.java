/*
 * Opens the Plans tab of the main screen and checks what each buy button dials. pick sends a
 * selection straight to a spinner's listener. buy clicks a button, idles the main looper and
 * returns the decoded number of the next started call, or null when no activity was started. The
 * ussd.code.12 property is set before the activity is built and cleared after the test. Every null
 * result is checked together with the toast or field error that explains it.
 */
package com.minobex.simple.ui.planes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.widget.Spinner;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minobex.simple.MainActivity;
import com.minobex.simple.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowToast;

/** J5: each buy button of the Plans tab dials the USSD code of the option picked in its list. */
@RunWith(RobolectricTestRunner.class)
public class BuyPlanTest {

    /**
     * Set by the test before pick or buy is used; both helpers read their views from it.
     */
    private MainActivity activity;

    private void pick(int list, int position) {
        Spinner spinner = activity.findViewById(list);
        // The position is passed as both position and id, with no row view.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    private String buy(int button) {
        activity.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        Intent call = shadowOf(activity).getNextStartedActivity();
        // Null means the click started no activity, so the selection was refused before any call.
        if (call == null) return null;
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The scheme-specific part is the text after "tel:". Uri.decode turns encoded # and *
        // back, so the expected codes are written plainly.
        return Uri.decode(call.getData().getSchemeSpecificPart());
    }

    @After
    public void clearSettings() {
        System.clearProperty("ussd.code.12");
    }

    @Test
    public void buyButtonsDialTheirCodes() {
        Application app = RuntimeEnvironment.getApplication();
        // The minutes button builds its code from this property: position 1 yields "*12*" followed
        // by "2#".
        System.setProperty("ussd.code.12", "*12*");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first", false).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_planes);
        ShadowLooper.idleMainLooper();

        pick(R.id.listBolsas, 1); // 200 MB Bolsa diaria
        assertEquals("*133*1*3#", buy(R.id.btnPlanes));
        pick(R.id.listMin, 1); // 10 MIN, its menu a setting
        assertEquals("*12*2#", buy(R.id.btnMinutos));
        pick(R.id.listSms, 0); // 20 SMS: its menu is not set
        // The SMS option at position 0 has no menu set, so buy returns null and a toast is shown
        // instead.
        assertNull(buy(R.id.btnSms));
        assertEquals("Selección inválida", ShadowToast.getTextOfLatestToast());

        pick(R.id.listAmigo, 2); // Añadir: needs a number
        TextInputLayout number = activity.findViewById(R.id.tilMobil);
        // With the number field empty, the friend option is refused and the error is set on the
        // layout.
        assertNull(buy(R.id.btnAmigo));
        assertEquals("Ingresa un número", number.getError().toString());
        ((TextInputEditText) activity.findViewById(R.id.etNumber)).setText("55512345");
        // The typed number goes into the code just before the closing #.
        assertEquals("*133*4*2*1*55512345#", buy(R.id.btnAmigo));

        assertNull(buy(R.id.btnTarifa)); // neither rate option checked: nothing is dialled
        assertEquals("Selección inválida", ShadowToast.getTextOfLatestToast());
        ((MaterialButtonToggleGroup) activity.findViewById(R.id.tarifa)).check(R.id.enabled);
        // With the enabled option checked, the rate button dials its code.
        assertEquals("*133*1*1*1#", buy(R.id.btnTarifa));
    }
}
