/*
 * Builds the quick-settings binder by hand and binds Force4GTileService with it. It checks the
 * tile's label and state, then checks that a click asks that binder to start the RadioInfo
 * activity through a PendingIntent. The anonymous IQSService keeps the PendingIntent in a
 * one-element array, which the test reads after the click.
 */
package com.minobex.simple.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.service.quicksettings.IQSService;
import android.service.quicksettings.Tile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J14: the force-4G tile shows "Forzar 4G" inactive; a tap opens the radio info screen. */
@RunWith(RobolectricTestRunner.class)
public class Force4GTileTest {

    @Test
    public void tapOpensRadioInfo() {
        // Quick settings (system UI) as the tile's binder: it records the activity the tile starts.
        PendingIntent[] started = new PendingIntent[1];
        // TileService.onBind reads the quick-settings service and the tile token from the
        // "service" and "token" extras of the bind intent.
        Binder systemUi = new Binder();
        // Once the interface is attached under its descriptor, the binder's local interface lookup
        // returns this object itself.
        systemUi.attachInterface(new IQSService.Default() {
            @Override
            public void startActivity(IBinder token, PendingIntent intent) {
                started[0] = intent;
            }
        }, "android.service.quicksettings.IQSService");
        Bundle extras = new Bundle();
        extras.putBinder("service", systemUi);
        extras.putBinder("token", new Binder());
        Force4GTileService service = Robolectric.buildService(Force4GTileService.class,
                new Intent().putExtras(extras)).create().bind().get();
        service.onStartListening();
        Tile tile = service.getQsTile();
        assertEquals("Forzar 4G", String.valueOf(tile.getLabel()));
        assertEquals(Tile.STATE_INACTIVE, tile.getState());

        ComponentName radioInfo = new ComponentName("com.android.phone", "com.android.phone.settings.RadioInfo");
        service.onClick();
        // The shadow returns the intent the PendingIntent wraps, whose component must be
        // RadioInfo.
        assertEquals(radioInfo, shadowOf(started[0]).getSavedIntent().getComponent());
    }
}
