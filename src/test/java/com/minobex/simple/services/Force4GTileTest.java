package com.minobex.simple.services;

import static org.junit.Assert.assertEquals;

import android.service.quicksettings.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: the force-4G tile shows itself as an inactive "Forzar 4G" launcher tile. */
@RunWith(RobolectricTestRunner.class)
public class Force4GTileTest {

    @Test
    public void tileShowsLabelInactive() {
        Force4GTileService service = Robolectric.buildService(Force4GTileService.class).create().get();
        service.onStartListening();
        Tile tile = service.getQsTile();
        assertEquals("Forzar 4G", String.valueOf(tile.getLabel()));
        assertEquals(Tile.STATE_INACTIVE, tile.getState());
    }
}
