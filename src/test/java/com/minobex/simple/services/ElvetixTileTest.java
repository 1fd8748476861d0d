/*
 * Starts a local ElvetixPortalServer through WifiLoginTest and saves two accounts with
 * CredentialStore. It then drives ElvetixQsTileService through onStartListening and onClick,
 * checking the tile's label and state before, during and after the login. Finally it checks that
 * the session uuid saved by ElvetixSessionStore matches the one the portal holds for the first
 * account. Each test instance gets its own portal, stopped after the test.
 */
package com.minobex.simple.services;

import static com.minobex.simple.ui.wifi.WifiLoginTest.USER;
import static com.minobex.simple.ui.wifi.WifiLoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.service.quicksettings.Tile;

import app.account2.Account;
import app.credentials.CredentialStore;
import app.elvetix.ElvetixSessionStore;
import app.elvetix.portal.ElvetixPortalServer;

import com.minobex.simple.ui.wifi.WifiLoginTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** J14: the Wi-Fi tile logs in with the first saved account and shows the session as connected. */
@RunWith(RobolectricTestRunner.class)
public class ElvetixTileTest {

    private final ElvetixPortalServer portal = new ElvetixPortalServer();

    @After
    public void stopPortal() {
        // The server would otherwise stay up after the test has finished.
        portal.stop();
    }

    @Test
    public void clickLogsInWithFirstSavedAccount() throws Exception {
        WifiLoginTest.startPortal(portal);
        ElvetixQsTileService service = Robolectric.buildService(ElvetixQsTileService.class).create().get();
        ArrayList<Account> accounts = new ArrayList<>();
        accounts.add(new Account(USER, "clave123", null));
        // A second account is saved so that the login can be shown to use the first one in the
        // list.
        accounts.add(new Account("otro@nauta.com.cu", "x", null));
        CredentialStore.save(service, accounts);

        service.onStartListening();
        Tile tile = service.getQsTile();
        assertEquals(Tile.STATE_INACTIVE, tile.getState());
        assertEquals("Elvetix", String.valueOf(tile.getLabel()));

        service.onClick();
        // The label is read right after the click, before the login has finished.
        assertEquals("Conectando...", String.valueOf(tile.getLabel()));
        // Polls until the service clears its connecting flag.
        waitFor(() -> !service.connecting);
        assertEquals("Conectado", String.valueOf(tile.getLabel()));
        assertEquals(Tile.STATE_ACTIVE, tile.getState());
        assertNotNull(portal.sessionOf(USER));
        assertEquals(portal.sessionOf(USER).uuid, ElvetixSessionStore.load(service).uuid);
    }
}
