package app.elvetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.elvetix.portal.ElvetixPortalServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

/** J6: log in to the portal (stand-in), read time and balance, log out. */
@RunWith(RobolectricTestRunner.class)
public class ElvetixPortalLoginTest {

    private final ElvetixPortalServer portal = new ElvetixPortalServer();

    @Before
    public void startPortal() throws Exception {
        // The client reads its base URL once; a later test in the same JVM reuses the same port.
        String url = System.getProperty("elvetix.portal.url");
        portal.addAccount("ana@nauta.com.cu", "clave123", 25.0);
        if (url != null && url.startsWith("http://127.0.0.1:")) {
            portal.start(URI.create(url).getPort());
        } else {
            System.setProperty("elvetix.portal.url", portal.start(0));
        }
    }

    @After
    public void stopPortal() {
        portal.stop();
    }

    @Test
    public void loginQueryAndLogout() {
        ElvetixAccountInfo info = ElvetixClient.getAccountInfo("ana@nauta.com.cu", "clave123");
        assertNotNull(info);
        assertEquals("25.00 CUP", info.balance);
        assertEquals("Activa", info.status);
        assertEquals(3, ElvetixClient.login("ana@nauta.com.cu", "mala").code);

        ElvetixResult login = ElvetixClient.login("ana@nauta.com.cu", "clave123");
        assertEquals(login.toString(), 1, login.code);
        assertNotNull(login.session);
        assertEquals(portal.sessionOf("ana@nauta.com.cu").uuid, login.session.uuid);

        String left = ElvetixClient.queryAvailableTime(login.session);
        assertTrue(left, left.startsWith("1:59:") || left.equals("2:00:00"));
        assertTrue(ElvetixClient.checkSession(login.session).isConnected());

        assertEquals(6, ElvetixClient.logout(login.session).code);
        assertNull(portal.sessionOf("ana@nauta.com.cu"));
        assertNull(ElvetixClient.queryAvailableTime(login.session));
    }
}
