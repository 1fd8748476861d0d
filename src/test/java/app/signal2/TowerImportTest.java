/*
 * Robolectric tests of tower import. One accepts the signal screen's download prompt, waits for
 * the completion toast, and checks the count, a single download and that a second launch shows no
 * new prompt. The other gives the importer a good CSV, then one that fails partway, and checks the
 * table and its indexes afterwards.
 */
package app.signal2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.AlertDialog;

import com.minobex.simple.activities.signal.SignalActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.towers.TowerServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;

/** J10: "Descargar" in the signal screen's towers prompt imports the backend's (stand-in) towers CSV, once. */
@RunWith(RobolectricTestRunner.class)
public class TowerImportTest {

    private TowerServer server;

    @After
    public void stop() {
        // server stays null if startAndConfigure threw, hence the check.
        if (server != null) server.stop();
    }

    @Test
    public void downloadPromptImportsTowers() throws Exception {
        server = TowerServer.startAndConfigure();
        Robolectric.buildActivity(SignalActivity.class).setup().get();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polls up to 250 times, 20 ms apart (about 5 s), running queued main-looper work each
        // time, until the latest toast ends in "actualizadas". String.valueOf turns a missing
        // toast into "null", so the loop keeps waiting.
        for (int i = 0; i < 250 && !String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith("actualizadas"); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("3 radiobases actualizadas", ShadowToast.getTextOfLatestToast());
        // Exactly one request reached the server, so the click started a single fetch.
        assertEquals(1, server.downloads);

        // Once downloaded, the next start asks no more
        Dialog last = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(SignalActivity.class).setup();
        // The same instance means the second activity opened no dialog of its own.
        assertSame(last, ShadowDialog.getLatestDialog());

    }

    @Test
    public void cutImportKeepsTheOldTowers() throws Exception {
        TowerImporter importer = new TowerImporter(RuntimeEnvironment.getApplication());
        // The callbacks do nothing; this test checks only the database.
        IntCallback done = new IntCallback() {
            public void onImported(int count) {}
            public void onFinished(int total) {}
        };
        String header = "radio,mcc,net,area,cell,unit,lon,lat\n";
        importer.importTowers(new ByteArrayInputStream((header + "LTE,368,1,1001,123456,0,-77.781167,21.521757\n"
                + "GSM,368,1,2002,4321,0,-77.790000,21.530000\n").getBytes("UTF-8")), done);
        // The next file's connection drops after its first row
        InputStream cut = new SequenceInputStream(new ByteArrayInputStream((header + "UMTS,368,1,3003,98765,0,-82.383000,23.133000\n").getBytes("UTF-8")),
                new InputStream() {
                    // Every read after the first file row throws, so the importer fails while
                    // reading the second file.
                    public int read() throws IOException { throw new IOException("conexión cortada"); }
                });
        // The read failure must reach the caller as an IOException.
        assertThrows(IOException.class, () -> importer.importTowers(cut, done));
        SQLiteDatabase db = new TowerDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase();
        // Two rows means the UMTS row read before the failure was not kept.
        assertEquals(2, DatabaseUtils.queryNumEntries(db, "towers"));
        // Exactly two indexes must exist after the failed import.
        assertEquals(2, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM sqlite_master WHERE type = 'index'", null));
        db.close();
    }
}
