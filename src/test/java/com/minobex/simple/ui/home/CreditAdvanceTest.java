/*
 * Runs the home screen against a local HTTP server and a fake SIM. Before building the activity,
 * the test sets the bonus USSD code property and the preferences and permissions. It registers
 * subscription 11 in slot 0 with a BalanceQueryTest.Sim answering for it, starts the server, and
 * points promotions.url at it. It polls the carousel until both rows have their drawables and
 * moves the clock 5 s. It then uses the Sim's reply and sent fields to check the advance and bonus
 * requests. The @After method restores both system properties and stops the server.
 */
package com.minobex.simple.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minobex.simple.MainActivity;
import com.minobex.simple.R;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

/** J4: the promotions page's two items fill the carousel, with their pictures and SVG badges, and it turns after 5 s; the 50 CUP advance sends its USSD; the bonuses reply fills the bonus rows. */
@RunWith(RobolectricTestRunner.class)
public class CreditAdvanceTest {

    private final String closedSite = System.getProperty("promotions.url");
    private HttpServer site;

    @After
    public void clearSettings() {
        // Cleared so later tests in the same JVM do not inherit this test's USSD code.
        System.clearProperty("ussd.code.15");
        System.setProperty("promotions.url", closedSite);
        // A delay of 0 stops the server without waiting for open exchanges to finish.
        site.stop(0);
    }

    @Test
    public void advanceBonusesAndPromotions() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The bonus button later sends exactly this value, as the check on the second sent request
        // shows.
        System.setProperty("ussd.code.15", "*15#");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("first", false).putBoolean("useTelephonyManager", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE);
        // Id 11 is the same subscription id the fake TelephonyManager is bound to on the next
        // lines.
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(11).setSimSlotIndex(0).buildSubscriptionInfo());
        BalanceQueryTest.Sim sim = new BalanceQueryTest.Sim(app);
        shadowOf(app.getSystemService(TelephonyManager.class)).setTelephonyManagerForSubscriptionId(11, sim);
        // Port 0 lets the system choose a free port, and a backlog of 0 means the system default.
        // The real port is read back on the next line.
        site = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String root = "http://127.0.0.1:" + site.getAddress().getPort();
        // Bytes served for every path ending in .png; the carousel check expects them to load as a
        // BitmapDrawable.
        byte[] png = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
        // "%s" and "%1$s" both take the first format argument. Formatting with "a" gives a
        // background of root/a.png, a link to /a and a badge at root/a.svg.
        String item = "<div class=\"carousel-item\"><div style=\"background-image: url('" + root + "/%s.png');\"></div>"
                + "<div class=\"mipromocion\"><a href=\"/%1$s\"><img src=\"" + root + "/%1$s.svg\"></a></div></div>";
        byte[] page = (String.format(item, "a") + String.format(item, "b")).getBytes(StandardCharsets.UTF_8);
        // A minimal 8×8 SVG with one rectangle, served for every .svg path and expected to render
        // as a PictureDrawable.
        byte[] svg = "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"8\" height=\"8\"><rect width=\"8\" height=\"8\"/></svg>"
                .getBytes(StandardCharsets.UTF_8);
        // One handler answers every path: .png gets the PNG bytes, .svg the SVG and anything else,
        // including "/", the page. The exact length goes in the headers, and close ends each
        // exchange.
        site.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = path.endsWith(".png") ? png : path.endsWith(".svg") ? svg : page;
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        site.start();
        System.setProperty("promotions.url", root + "/");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The carousel shows both items, their pictures and SVG badges loaded through Glide, and turns after 5 s.
        RecyclerView carousel = activity.findViewById(R.id.recycler_view);
        // Polls up to 500 times with 20 ms sleeps, about 10 s. The main looper is idled each round
        // so image results posted back to it are applied.
        for (int i = 0; i < 500 && !loaded(carousel); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // The loop may end on its time limit, so the item count and the loaded state are asserted
        // separately afterwards.
        assertEquals(2, carousel.getAdapter().getItemCount());
        assertTrue(loaded(carousel));
        // Moving the main looper clock 5 seconds fires the carousel's timed turn, which should
        // leave the fragment's selectedIndex at 1.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(1, ((HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).selectedIndex);
        BalanceQueryTest.idle();

        // The reply is set before the click so the advance request gets this text back.
        sim.reply = "Su solicitud de adelanto esta siendo procesada";
        Spinner amounts = activity.findViewById(R.id.listAdelanta);
        // Position 1 of the amounts list is the 50 CUP advance, which should send *234*3*1*50#.
        amounts.getOnItemSelectedListener().onItemSelected(amounts, null, 1, 1); // 50.00 CUP
        activity.findViewById(R.id.btnSolicitarAdelanto).performClick();
        BalanceQueryTest.idle();
        // Comparing with a one-element list also proves no other request was sent before this one.
        assertEquals(List.of("*234*3*1*50#"), sim.sent);

        // The reply's "300 MB" should fill the bonus field. Its "Datos ilimitados" entry should
        // show as an upper-cased label and make the unlimited row visible.
        sim.reply = "Datos.cu: 300 MB vence 20-12-26. Datos ilimitados vence 25-12-26.";
        activity.findViewById(R.id.btnBonos).performClick();
        BalanceQueryTest.idle();
        // Index 1 is the second request, the one the bonus button sends with the configured code.
        assertEquals("*15#", sim.sent.get(1));
        assertEquals("300 MB", ((TextView) activity.findViewById(R.id.textBonosCu)).getText().toString());
        assertEquals("DATOS ILIMITADOS", ((TextView) activity.findViewById(R.id.textIlimitado)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentIlimitados).getVisibility());
    }

    /** Both rows show their picture as a bitmap and their badge as a rendered SVG. */
    private static boolean loaded(RecyclerView carousel) {
        // Only children 0 and 1 are checked. getChildAt returns null for a row not yet laid out,
        // so the result stays false until both rows exist.
        for (int row = 0; row < 2; row++) {
            View item = carousel.getChildAt(row);
            if (item == null || !(((ImageView) item.findViewById(R.id.carousel_image_view)).getDrawable() instanceof BitmapDrawable)
                    || !(((ImageView) item.findViewById(R.id.svgImage)).getDrawable() instanceof PictureDrawable)) return false;
        }
        return true;
    }
}
