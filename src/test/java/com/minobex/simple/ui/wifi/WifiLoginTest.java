package com.minobex.simple.ui.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.account2.Account;
import app.credentials.CredentialStore;
import app.elvetix.ElvetixAccountInfo;
import app.elvetix.ElvetixClient;
import app.elvetix.portal.ElvetixPortalServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minobex.simple.MainActivity;
import com.minobex.simple.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.URI;
import java.util.function.BooleanSupplier;

/** J6: on the Wi-Fi tab, log in to the portal (stand-in), see the time left, refresh it, log out. */
@RunWith(RobolectricTestRunner.class)
public class WifiLoginTest {

    public static final String USER = "ana@nauta.com.cu";
    private final ElvetixPortalServer portal = new ElvetixPortalServer();

    /** Starts the portal where ElvetixClient looks for it (its URL is read once per JVM). */
    public static void startPortal(ElvetixPortalServer portal) throws Exception {
        portal.addAccount(USER, "clave123", 25.0);
        String url = System.getProperty("elvetix.portal.url");
        if (url != null && url.startsWith("http://127.0.0.1:")) portal.start(URI.create(url).getPort());
        else System.setProperty("elvetix.portal.url", portal.start(0));
        // The phone is on a Wi-Fi network.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() throws Exception {
        startPortal(portal);
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    @Test
    public void loginShowsTimeAndLogoutClosesSession() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("first", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_wifi);
        ShadowLooper.idleMainLooper();
        WifiFragment tab = (WifiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);

        // Wrong password: the portal refuses it and the error card says so.
        tab.binding.etUsername.setText(USER);
        tab.binding.etPassword.setText("mala");
        tab.binding.btnLogin.performClick();
        waitFor(() -> tab.binding.cardError.getVisibility() == View.VISIBLE);
        assertEquals("Usuario o contraseña incorrectos.", tab.binding.tvErrorMessage.getText().toString());

        tab.binding.etPassword.setText("clave123");
        tab.binding.checkboxRemember.setChecked(true);
        tab.binding.btnLogin.performClick();
        waitFor(() -> tab.binding.tvAvailableTime.getText().toString().matches("\\d:\\d\\d:\\d\\d"));
        assertNotNull(portal.sessionOf(USER));
        assertEquals(View.VISIBLE, tab.binding.panelSession.getVisibility());
        String left = tab.binding.tvAvailableTime.getText().toString();
        assertTrue(left, left.startsWith("1:59:") || left.equals("2:00:00"));
        Account saved = (Account) CredentialStore.load(activity).get(0);
        assertEquals(USER, saved.name);

        // Refresh asks for the time again; the session stays open.
        tab.binding.btnRefresh.performClick();
        waitFor(() -> tab.binding.btnRefresh.isEnabled());
        assertNotNull(portal.sessionOf(USER));

        // Log out, confirming the dialog.
        tab.binding.btnLogout.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> tab.binding.panelLogin.getVisibility() == View.VISIBLE && portal.sessionOf(USER) == null);
        assertNull(portal.sessionOf(USER));
        assertEquals(View.VISIBLE, tab.binding.panelLogin.getVisibility());
    }

    @Test
    public void accountInfoReadsBalanceAndState() {
        ElvetixAccountInfo info = ElvetixClient.getAccountInfo(USER, "clave123");
        assertEquals("25.00 CUP", info.balance);
        assertEquals("Activa", info.status);
    }
}
