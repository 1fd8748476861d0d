/*
 * Exercises the signal screen against cells injected through the shadow TelephonyManager. The
 * registered cell feeds the gauge and the quality labels, unregistered cells become neighbour
 * rows, and a last known GPS fix places the user's marker on the map. The second test also imports
 * a towers CSV through the file picker result and polls until markers appear, checking that
 * distant towers are left off. It then checks that a missing file ends in an error toast with the
 * progress dialog closed. Phone-state and fine-location permissions are granted before each
 * activity is built.
 */
package com.minobex.simple.activities.signal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellIdentityLteBuilder;
import org.robolectric.shadows.CellIdentityNrBuilder;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellInfoNrBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.CellSignalStrengthNrBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.signal.holders.TowerViewHolder;
import gauge.QualityListener;
import overlays.MarkerOverlay;

/** J10: the signal screen shows the serving cell on the gauge, lists the neighbour, and after a towers CSV import draws the nearby towers on the map; a file that cannot be opened is reported. */
@RunWith(RobolectricTestRunner.class)
public class SignalActivityTest {

    /**
     * Builds an LTE cell with fixed MCC, MNC, TAC and PCI 7 and the given registration flag, cell
     * id and RSRP; RSRQ -16 and RSSNR 25 are fixed too, and the condition-text assertion depends
     * on them.
     */
    private static CellInfo lte(boolean serving, int ci, int rsrp) {
        return CellInfoLteBuilder.newBuilder().setRegistered(serving)
                .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("368").setMnc("1").setCi(ci).setTac(1001).setPci(7).build())
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(rsrp).setRsrq(-16).setRssnr(25).build())
                .build();
    }

    /**
     * Collects the titles of MarkerOverlay items in overlay order, skipping overlays of any other
     * type.
     */
    private static List<String> markerTitles(SignalActivity activity) {
        List<String> titles = new ArrayList<>();
        for (Object o : activity.binding.mapView.getOverlays()) {
            if (o instanceof MarkerOverlay) titles.add(((MarkerOverlay) o).title);
        }
        return titles;
    }

    @Test
    public void nrCellsKeepTheirLongIdAndUnreportedValues() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setDataNetworkType(TelephonyManager.NETWORK_TYPE_NR);
        CellInfo serving = CellInfoNrBuilder.newBuilder().setRegistered(true)
                .setCellIdentity(CellIdentityNrBuilder.newBuilder().setMcc("368").setMnc("1").setNci(5000000000L).setTac(1001).setPci(7).build())
                .setCellSignalStrength(CellSignalStrengthNrBuilder.newBuilder().setSsRsrp(-90).build()).build();
        // A neighbour whose modem reports no TAC, PCI or signal
        CellInfo neighbour = CellInfoNrBuilder.newBuilder().setRegistered(false)
                .setCellIdentity(CellIdentityNrBuilder.newBuilder().setMcc("368").setMnc("1").setNci(5000000001L)
                        .setTac(CellInfo.UNAVAILABLE).setPci(CellInfo.UNAVAILABLE).build())
                .setCellSignalStrength(CellSignalStrengthNrBuilder.newBuilder().setSsRsrp(CellInfo.UNAVAILABLE).build()).build();
        // The activity receives this list through its cell-info callback: first the serving cell,
        // then the neighbour.
        shadowOf(tm).setCallbackCellInfos(Arrays.asList(serving, neighbour));

        SignalActivity activity = Robolectric.buildActivity(SignalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // 5000000000 is above Integer.MAX_VALUE (2147483647), so an int cast would change it; the
        // exact long value must survive.
        assertEquals(5000000000L, activity.selectedCell.cellId);
        assertEquals(-90, activity.binding.gaugeView.signalDbm);
        // The neighbour's UNAVAILABLE TAC and PCI are stored as -1.
        assertEquals(-1, activity.neighborCells.get(0).lac);
        assertEquals(-1, activity.neighborCells.get(0).pci);
        RecyclerView list = activity.binding.recyclerNeighbors;
        // Measuring and laying out the list creates its view holders; without this
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 800);
        // An unreported signal is shown as a dash instead of a dBm value.
        assertEquals("—", ((TowerViewHolder) list.findViewHolderForAdapterPosition(0)).signal.getText().toString());
    }

    @Test
    public void gaugeCellsAndImportedTowersOnMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // The registered cell at -85 dBm drives the gauge, and the other at -110 dBm becomes the
        // only neighbour row.
        shadowOf(tm).setCallbackCellInfos(Arrays.asList(lte(true, 123456, -85), lte(false, 654321, -110)));
        Location here = new Location("gps");
        here.setLatitude(21.52);
        here.setLongitude(-77.78);
        // This fix is the reference point for the CSV towers. The GSM row lies 0.01° north and
        // 0.01° west of it, roughly 1.1 km by 1.0 km, so about 1.5 km away, while the UMTS row is
        // several degrees away.
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation("gps", here);

        SignalActivity activity = Robolectric.buildActivity(SignalActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals(-85, activity.binding.gaugeView.signalDbm);
        // -85 dBm gives the label Buena; -100 dBm below gives Regular.
        assertEquals("Buena", activity.binding.qualityLabel.getText().toString());
        // La condición sale del RSSNR (25), no del RSRQ (-16)
        assertEquals("Conexión muy limpia", activity.binding.conditionText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.emptyStateView.getVisibility());
        assertEquals("Celdas vecinas", activity.binding.emptyStateView.getText().toString());
        RecyclerView list = activity.binding.recyclerNeighbors;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 800);
        TowerViewHolder row = (TowerViewHolder) list.findViewHolderForAdapterPosition(0);
        // The neighbour row shows its PCI, 7 as set in lte(), not its cell id.
        assertEquals("PCI: 7", row.id.getText().toString());
        assertEquals("-110 dBm", row.signal.getText().toString());
        assertTrue(markerTitles(activity).contains("Tu ubicación"));
        // Another quality listener that implements only the interface gets the label too
        List<String> labels = new ArrayList<>();
        // A local class that implements only QualityListener proves the gauge notifies through the
        // interface method.
        class Label implements QualityListener {
            public void updateQualityLabel(int color, String text) { labels.add(text); }
        }
        activity.binding.gaugeView.setOnQualityChangeListener(new Label());
        // setSignalDbm notifies synchronously: the list holds exactly one label right after the
        // call.
        activity.binding.gaugeView.setSignalDbm(-100);
        assertEquals(Arrays.asList("Regular"), labels);

        // Importar un CSV de radiobases elegido con el botón
        File csv = File.createTempFile("towers", ".csv");
        // A header and three towers: the LTE row has the serving cell's id, the GSM row is about
        // 1.5 km from the fix, and the UMTS row is far outside the radius.
        Files.write(csv.toPath(), ("radio,mcc,net,area,cell,unit,lon,lat\n"
                + "LTE,368,1,1001,123456,0,-77.781167,21.521757\n"
                + "GSM,368,1,2002,4321,0,-77.790000,21.530000\n"
                + "UMTS,368,1,3003,98765,0,-82.383000,23.133000\n").getBytes("UTF-8"));
        // The import button launches a picker for a result, which the test answers directly with a
        // file Uri.
        activity.binding.importFile.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(csv)));
        // The import runs off the main thread, so this polls up to 100 times, advancing the looper
        // clock by 1.5 s on each pass so delayed posts run too, until the GSM marker appears.
        for (int i = 0; i < 100 && !markerTitles(activity).contains("GSM — Cell ID: 4321"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        List<String> titles = markerTitles(activity);
        assertTrue(titles.contains("LTE — Cell ID: 123456"));
        assertTrue(titles.contains("GSM — Cell ID: 4321"));
        // La torre de La Habana queda fuera de los 8 km
        assertEquals(-1, titles.indexOf("UMTS — Cell ID: 98765"));

        // Un archivo que no se puede abrir: aviso de error y sin diálogo de progreso
        activity.binding.importFile.performClick();
        pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Appending .falta names a file that was never created, so opening it fails.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(csv + ".falta"))));
        // String.valueOf turns a missing toast text into "null", so the loop keeps polling instead
        // of throwing before any toast appears.
        for (int i = 0; i < 100 && !String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Error al importar: "); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error al importar: "));
        // The latest dialog is the progress dialog, and it must have been dismissed after the
        // failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
