/*
 * Runs the Wi-Fi tab of the main screen against a local ElvetixPortalServer holding one account
 * with a balance of 25.0. setUp starts the portal and marks the active network as Wi-Fi.
 * openWifiTab clears the cached view-model factory, skips the first-access screen and switches to
 * the tab. waitFor polls a condition while idling the main looper, so results posted from other
 * threads get applied. The tests cover a login, time-limit, bubble, refresh and logout flow,
 * picking and deleting saved accounts through CredentialStore, and two direct ElvetixClient calls.
 * The static helpers are reachable from other tests.
 */
package com.minobex.simple.ui.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.account2.Account;
import app.credentials.CredentialStore;
import app.elvetix.ElvetixAccountInfo;
import app.elvetix.ElvetixClient;
import app.elvetix.ElvetixSession;
import app.elvetix.portal.ElvetixPortalServer;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.minobex.simple.MainActivity;
import com.minobex.simple.R;
import com.minobex.simple.utils.wifi.services.FloatingTimeService;

import org.jsoup.Jsoup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSettings;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * J6: on the Wi-Fi tab, set a time limit, log in to the portal (stand-in), see the time left (also
 * in the floating bubble), refresh it, log out; pick and delete saved accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiLoginTest {

    /**
     * The single portal account, shared by startPortal and the assertions; "clave123" is its
     * password.
     */
    public static final String USER = "ana@nauta.com.cu";
    /**
     * JUnit makes a new instance for each test method, so each test gets its own server.
     */
    private final ElvetixPortalServer portal = new ElvetixPortalServer();

    /** Starts the portal where ElvetixClient looks for it (its URL is read once per JVM). */
    public static void startPortal(ElvetixPortalServer portal) throws Exception {
        // The balance 25.0 is what accountInfoReadsBalanceAndState later expects to see as "25.00
        // CUP".
        portal.addAccount(USER, "clave123", 25.0);
        String url = System.getProperty("elvetix.portal.url");
        // If an earlier test already published a loopback URL, the new server restarts on that
        // same port, since the client keeps its first URL. Otherwise it starts on a free port (0)
        // and the returned URL is published.
        if (url != null && url.startsWith("http://127.0.0.1:")) portal.start(URI.create(url).getPort());
        else System.setProperty("elvetix.portal.url", portal.start(0));
        // The phone is on a Wi-Fi network.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The capabilities get TRANSPORT_WIFI and are attached to the current active network, so
        // connectivity checks see Wi-Fi.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Polls at most 600 times with 20 ms sleeps, about 12 s. It does not fail on timeout, so
     * callers assert the condition again afterwards.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle runs whatever the step that met the condition posted last.
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void setUp() throws Exception {
        startPortal(portal);
    }

    @After
    public void tearDown() {
        // Stopping frees the port so the next test's server can start on it.
        portal.stop();
    }

    /** The main screen, past the first-access screen, on its Wi-Fi tab. */
    static WifiFragment openWifiTab() throws Exception {
        // The library keeps its first Application's view-model factory for the JVM; each test has its own.
        Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        // setAccessible lifts Java access checks on the static field. Setting it to null makes the
        // next factory lookup build one for the current Application.
        factory.setAccessible(true);
        factory.set(null, null);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putBoolean("first", false).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigationView)).setSelectedItemId(R.id.navigation_wifi);
        ShadowLooper.idleMainLooper();
        // After idling, the nav host's current fragment is the Wi-Fi tab, so the cast holds.
        return (WifiFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    @Test
    public void loginShowsTimeAndLogoutClosesSession() throws Exception {
        WifiFragment tab = openWifiTab();

        // Wrong password: the portal refuses it and the error card says so.
        tab.binding.etUsername.setText(USER);
        tab.binding.etPassword.setText("mala");
        tab.binding.btnLogin.performClick();
        waitFor(() -> tab.binding.cardError.getVisibility() == View.VISIBLE);
        assertEquals("Usuario o contraseña incorrectos.", tab.binding.tvErrorMessage.getText().toString());

        // A 30-minute limit, set in its dialog before logging in.
        long setAt = System.currentTimeMillis();
        tab.binding.btnLogoutTime.performClick();
        AlertDialog limit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) limit.findViewById(R.id.etMinutos)).setText("30");
        limit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        tab.binding.etPassword.setText("clave123");
        tab.binding.checkboxRemember.setChecked(true);
        tab.binding.btnLogin.performClick();
        // Waits for an H:MM:SS time with a one-digit hour, meaning the portal's answer has been
        // shown.
        waitFor(() -> tab.binding.tvAvailableTime.getText().toString().matches("\\d:\\d\\d:\\d\\d"));
        assertNotNull(portal.sessionOf(USER));
        assertEquals(View.VISIBLE, tab.binding.panelSession.getVisibility());
        String left = tab.binding.tvAvailableTime.getText().toString();
        // Allows for a second passing between the answer and the display: either exactly 2:00:00
        // or any 1:59:ss.
        assertTrue(left, left.startsWith("1:59:") || left.equals("2:00:00"));
        // The checked remember box should have stored the account as the first saved entry.
        Account saved = (Account) CredentialStore.load(tab.requireContext()).get(0);
        assertEquals(USER, saved.name);
        // The auto-logout alarm is set 30 minutes ahead.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) tab.requireContext()
                .getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The trigger must fall between setAt + 1,800,000 ms and now + 1,800,000 ms. So the 30
        // minutes were counted from a moment inside this test.
        assertTrue(alarm.getTriggerAtMs() >= setAt + 30 * 60_000L
                && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 30 * 60_000L);

        // The floating bubble (overlay permission granted) shows the time left.
        ShadowSettings.setCanDrawOverlays(true);
        tab.binding.btnFloatingTimer.performClick();
        // Robolectric records the started service without running it, so the test builds the
        // service from that intent itself.
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        FloatingTimeService bubble = Robolectric.buildService(FloatingTimeService.class, start).create().get();
        waitFor(() -> bubble.timeText.getText().toString().startsWith("1:59:"));
        assertTrue(bubble.timeText.getText().toString().startsWith("1:59:"));

        // Refresh asks for the time again; the session stays open.
        tab.binding.btnRefresh.performClick();
        // The test treats the refresh button becoming enabled again as the end of the refresh.
        waitFor(() -> tab.binding.btnRefresh.isEnabled());
        assertNotNull(portal.sessionOf(USER));

        // To Home and back: the tab shows the open session with its time left, not the login form.
        MainActivity main = (MainActivity) tab.requireActivity();
        BottomNavigationView navigation = main.findViewById(R.id.navigationView);
        navigation.setSelectedItemId(R.id.navigation_home);
        ShadowLooper.idleMainLooper();
        navigation.setSelectedItemId(R.id.navigation_wifi);
        ShadowLooper.idleMainLooper();
        // Navigating back creates a new fragment, so its binding is read afresh rather than
        // reusing tab.
        WifiFragment back = (WifiFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertEquals(View.VISIBLE, back.binding.panelSession.getVisibility());
        assertTrue(back.binding.tvAvailableTime.getText().toString().startsWith("1:59:"));

        // Log out, confirming the dialog.
        back.binding.btnLogout.performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits for both the login panel and the portal's closed session, since they can change at
        // different moments.
        waitFor(() -> back.binding.panelLogin.getVisibility() == View.VISIBLE && portal.sessionOf(USER) == null);
        assertNull(portal.sessionOf(USER));
        assertEquals(View.VISIBLE, back.binding.panelLogin.getVisibility());
    }

    @Test
    public void savedAccountsPickAndDelete() throws Exception {
        // Two accounts are saved before the tab opens: the first with a last time of "1:30:00",
        // the second with none.
        ArrayList<Account> accounts = new ArrayList<>();
        accounts.add(new Account(USER, "clave123", "1:30:00"));
        accounts.add(new Account("otro@nauta.com.cu", "otra", null));
        CredentialStore.save(RuntimeEnvironment.getApplication(), accounts);
        WifiFragment tab = openWifiTab();
        assertEquals(USER, tab.binding.etUsername.getText().toString()); // newest saved account

        tab.binding.btnSavedAccounts.performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView rows = sheetRows(tab);
        assertEquals("1:30:00", ((TextView) rows.getChildAt(0).findViewById(R.id.tvSavedLastTime)).getText().toString());
        // Clicking the second row should copy its name and password into the login fields.
        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("otro@nauta.com.cu", tab.binding.etUsername.getText().toString());
        assertEquals("otra", tab.binding.etPassword.getText().toString());

        // The list is opened again for the delete step.
        tab.binding.btnSavedAccounts.performClick();
        ShadowLooper.idleMainLooper();
        // Deleting row 0 removes this account's entry and should leave only the second.
        sheetRows(tab).getChildAt(0).findViewById(R.id.btnDeleteAccount).performClick();
        ArrayList left = CredentialStore.load(tab.requireContext());
        assertEquals(1, left.size());
        assertEquals("otro@nauta.com.cu", ((Account) left.get(0)).name);
    }

    private static RecyclerView sheetRows(WifiFragment tab) {
        // Finds the list through the "saved_accounts" tag in the tab's parent manager. requireView
        // throws if the sheet has no view yet.
        Fragment sheet = tab.getParentFragmentManager().findFragmentByTag("saved_accounts");
        return sheet.requireView().findViewById(R.id.rvAccounts);
    }

    @Test
    public void accountInfoReadsBalanceAndState() {
        // A direct client call against the running portal; its balance and state come back as
        // display strings.
        ElvetixAccountInfo info = ElvetixClient.getAccountInfo(USER, "clave123");
        assertEquals("25.00 CUP", info.balance);
        assertEquals("Activa", info.status);
    }

    @Test
    public void onlinePageWithoutUserGivesFullAccount() {
        // A session rebuilt from the online page, with no user given, takes the whole address.
        ElvetixSession session = ElvetixClient.buildSessionFromDoc(null, Jsoup.parse(
                "<script>var urlParam = \"ATTRIBUTE_UUID=AB12CD34\";</script><p>" + USER + "</p>"));
        assertEquals(USER, session.username);
    }
}
