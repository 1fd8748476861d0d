package app.signal2;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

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

/** J10: "Descargar" in the signal screen's towers prompt fills the tower database from the backend (stand-in). */
@RunWith(RobolectricTestRunner.class)
public class TowerImportTest {

    private TowerServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void downloadPromptFillsTowerDatabase() throws Exception {
        server = TowerServer.startAndConfigure();
        SignalActivity activity = Robolectric.buildActivity(SignalActivity.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 250 && !String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("actualizadas"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("3 radiobases actualizadas", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.downloads);

        SQLiteDatabase db = new TowerDatabaseHelper(activity).getReadableDatabase();
        try (Cursor c = db.query("towers", new String[]{"lat", "lon"}, "radio = ? AND cell_id = ?",
                new String[]{"LTE", "123456"}, null, null, null)) {
            c.moveToFirst();
            assertEquals(21.521757, c.getDouble(0), 1e-6);
            assertEquals(-77.781167, c.getDouble(1), 1e-6);
        }
        db.close();
    }
}
