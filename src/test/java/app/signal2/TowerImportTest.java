package app.signal2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.minobex.simple.activities.signal.SignalActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.towers.TowerServer;

/** J10: "Descargar" in the signal screen's towers prompt imports the backend's (stand-in) towers CSV, once. */
@RunWith(RobolectricTestRunner.class)
public class TowerImportTest {

    private TowerServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void downloadPromptImportsTowers() throws Exception {
        server = TowerServer.startAndConfigure();
        Robolectric.buildActivity(SignalActivity.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 250 && !String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("actualizadas"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("3 radiobases actualizadas", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.downloads);

        // Once downloaded, the next start asks no more
        Dialog last = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(SignalActivity.class).setup();
        assertSame(last, ShadowDialog.getLatestDialog());

    }
}
