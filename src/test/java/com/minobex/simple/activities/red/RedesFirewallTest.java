/*
 * Drives the firewall screen end to end under Robolectric. Three packages with a granted INTERNET
 * permission are installed, the activity lists them, and a search and the filter popup narrow the
 * list. Flipping a row's switch stores a rule, which the test reads back through the database
 * query, and the toggle button goes through VPN consent to starting the VPN service.
 * ShadowVpnBuilder replaces VpnService.Builder for the whole class, so its static collections
 * record the packages the service routes into the tunnel and every descriptor it established. Each
 * start or reload intent is taken from the application's started-service queue and delivered by
 * hand to the same ServiceController.
 */
package com.minobex.simple.activities.red;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.VpnService;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.CheckBox;

import app.coroutines.ProgressDialogs;
import app.coroutines.AllowedAppsQuery;
import app.signal.AppEntry;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.minobex.simple.R;
import com.minobex.simple.utils.firewall.dao.db.AppDatabase;
import com.minobex.simple.utils.firewall.services.FirewallVpn;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

/** J11: the firewall lists the apps, searches, filters, stores a per-app rule and runs the VPN. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RedesFirewallTest.ShadowVpnBuilder.class)
public class RedesFirewallTest {

    /** The device's VPN builder (Robolectric has none): records the apps sent into the tunnel and hands out real descriptors. */
    @Implements(VpnService.Builder.class)
    public static class ShadowVpnBuilder {
        /**
         * Package names passed to addAllowedApplication by every builder in the run. It is a
         * TreeSet so the assertion compares sorted sets whatever the call order, and it is static
         * and not cleared, so it keeps growing across tunnel rebuilds.
         */
        static final Set<String> tunneled = new TreeSet<>();
        /**
         * Every descriptor handed out by establish, in call order; the reload check needs index 0
         * to be the old tunnel and index 1 the new one.
         */
        static final List<ParcelFileDescriptor> tunnels = new ArrayList<>();
        @RealObject VpnService.Builder real;

        /**
         * Address and route calls are accepted and ignored; returning the real builder keeps the
         * service's chained calls working.
         */
        @Implementation protected VpnService.Builder addAddress(String address, int prefix) { return real; }
        @Implementation protected VpnService.Builder addRoute(String address, int prefix) { return real; }
        @Implementation protected VpnService.Builder addAllowedApplication(String pkg) { tunneled.add(pkg); return real; }
        /**
         * Creates a real pipe and returns its read end, so the test can later check whether the
         * service closed that descriptor.
         */
        @Implementation protected ParcelFileDescriptor establish() throws IOException {
            tunnels.add(ParcelFileDescriptor.createPipe()[0]);
            return tunnels.get(tunnels.size() - 1);
        }
    }

    /**
     * Registers a package with the shadow package manager, with a non-localized label, FLAG_SYSTEM
     * when system is true, and INTERNET requested and granted; the system flag is what the system
     * filter later removes.
     */
    private static void install(String pkg, String label, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        info.requestedPermissions = new String[] {"android.permission.INTERNET"};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Polls done up to 250 times, running pending main-looper tasks and sleeping 20 ms between
     * checks, which allows about 5 seconds. On timeout it returns without failing and leaves the
     * next assertion to catch it; the final idle runs callbacks posted at the last moment.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Queries the firewall database synchronously on each call, so waitFor sees rules written by
     * background work.
     */
    private static List<AppEntry> rules(Application app) {
        return (List<AppEntry>) ProgressDialogs.performBlocking(AppDatabase.getInstance(app), true, false, new AllowedAppsQuery(13));
    }

    /** The packages the list shows, in order. */
    private static String shown(RedesActivity activity) {
        StringBuilder keys = new StringBuilder();
        // Joins the package names of the view model's current filtered list with spaces; it fails
        // if the list was never published, which is why the test first waits for a non-null value.
        for (Object app : (List) activity.viewModel.filteredApps.getValue()) keys.append(((AppEntry) app).packageName).append(' ');
        return keys.toString().trim();
    }

    @Test
    public void listSearchFilterRuleAndVpn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        install("org.musica", "Música", false);
        install("org.correo", "Correo", false);
        install("android.sistema", "Sistema", true);
        RedesActivity activity = Robolectric.buildActivity(RedesActivity.class).setup().get();
        // The app list loads in the background, so nothing is asserted until the view model
        // publishes a list.
        waitFor(() -> activity.viewModel.filteredApps.getValue() != null);
        // The expected order puts the two user apps, Correo before Música, ahead of the system
        // app.
        assertEquals("org.correo org.musica android.sistema", shown(activity));

        // Búsqueda sin acentos ni mayúsculas
        activity.binding.searchInput.setText(" MUSICA");
        // The leading space, upper case and missing accent still match the label Música, and no
        // wait precedes this assertion, so filtering must happen synchronously on setText.
        assertEquals("org.musica", shown(activity));

        // Permitir la app en su fila: la regla queda en la base del firewall
        waitFor(() -> activity.adapter.getItemCount() == 1);
        // A RecyclerView has no child views until it is measured and laid out, so getChildAt(0)
        // would be null without these calls; its only child is the Música row.
        activity.binding.appsList.measure(1000, 2000);
        activity.binding.appsList.layout(0, 0, 1000, 2000);
        ((MaterialSwitch) activity.binding.appsList.getChildAt(0).findViewById(R.id.switchEnable)).setChecked(true);
        // The switch's write is asynchronous, so the database is polled until exactly one rule
        // exists.
        waitFor(() -> rules(app).size() == 1);
        assertEquals("org.musica", rules(app).get(0).packageName);
        assertTrue(rules(app).get(0).allowed);
        // Clearing the search brings back the full list before the filter steps.
        activity.binding.clearSearchButton.performClick();

        // Filtro: sin apps del sistema, luego solo las permitidas
        activity.binding.filterButton.performClick();
        ((CheckBox) activity.filterPopup.getContentView().findViewById(R.id.optSystem)).setChecked(false);
        // Unchecking the system option removes android.sistema.
        assertEquals("org.correo org.musica", shown(activity));
        ((CheckBox) activity.filterPopup.getContentView().findViewById(R.id.optAllowed)).setChecked(true);
        // With the allowed option also checked, only the app with a stored allow rule remains.
        assertEquals("org.musica", shown(activity));

        // Activar: primero el consentimiento del VPN, luego el servicio
        ShadowVpnService.setPrepareResult(new Intent("android.net.vpn.CONSENT"));
        activity.binding.toggleButton.performClick();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.net.vpn.CONSENT", asked.getAction());
        // With the result reset to null, consent counts as given once the result comes back, so
        // the activity goes on to start the service.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, null);
        // The activity only queues the start intent and Robolectric does not run it, so the test
        // builds the service from that intent and calls onStartCommand itself.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(FirewallVpn.ACTION_START, start.getAction());
        ServiceController<FirewallVpn> vpn = Robolectric.buildService(FirewallVpn.class, start).create().startCommand(0, 1);
        waitFor(() -> FirewallVpn.running);
        // Las bloqueadas (sin regla que las permita) van al túnel, que las descarta
        assertEquals(new TreeSet<>(Arrays.asList("android.sistema", "org.correo")), ShadowVpnBuilder.tunneled);
        assertEquals("Conectado", activity.binding.statusText.getText().toString());

        // Bloquear una tercera app reconstruye el túnel y cierra el anterior
        ((MaterialSwitch) activity.binding.appsList.getChildAt(0).findViewById(R.id.switchEnable)).setChecked(false);
        // The first row is still Música, so turning its switch off flips the stored rule to
        // blocked.
        waitFor(() -> !rules(app).get(0).allowed);
        // Changing a rule while the VPN runs sends a reload intent, which is delivered to the same
        // service instance with a new start id.
        Intent reload = shadowOf(app).getNextStartedService();
        assertEquals(FirewallVpn.ACTION_RELOAD_RULES, reload.getAction());
        vpn.withIntent(reload).startCommand(0, 2);
        // Advances the main-looper clock by 400 ms so work the reload posted with a delay gets to
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Waits for a second establish call and for the service's current tunnel to be that new
        // descriptor, not the first.
        waitFor(() -> ShadowVpnBuilder.tunnels.size() == 2 && vpn.get().tunnel == ShadowVpnBuilder.tunnels.get(1));
        // org.musica has lost its allow rule, so it joins the tunneled set; the packages added
        // earlier are still in it.
        assertTrue(ShadowVpnBuilder.tunneled.contains("org.musica"));
        // The replaced tunnel's descriptor has been closed while the new one stays open.
        assertFalse(ShadowVpnBuilder.tunnels.get(0).getFileDescriptor().valid());
        assertTrue(ShadowVpnBuilder.tunnels.get(1).getFileDescriptor().valid());

        // Desactivar: el túnel abierto se cierra
        activity.binding.toggleButton.performClick();
        // Pressing the toggle a second time stops the VPN; a single looper pass is enough for the
        // running flag to drop.
        ShadowLooper.idleMainLooper();
        assertFalse(FirewallVpn.running);
        // Every tunnel established in this test, old and new, must end up closed.
        for (ParcelFileDescriptor tunnel : ShadowVpnBuilder.tunnels) assertFalse(tunnel.getFileDescriptor().valid());
        assertEquals("Desconectado", activity.binding.statusText.getText().toString());
        // The default value is true, so this passes only if the enabled flag was explicitly stored
        // as false.
        assertFalse(app.getSharedPreferences(FirewallVpn.PREFS, 0).getBoolean(FirewallVpn.KEY_ENABLED, true));
        // Destroying the controller ends the service's lifecycle inside the test.
        vpn.destroy();
    }
}
