package app.signal2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import standin.towers.TowerServer;

/** J10: the towers CSV from the backend (stand-in) is imported into the tower database. */
@RunWith(RobolectricTestRunner.class)
public class TowerImportTest {

    private TowerServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void downloadedCsvFillsTowerDatabase() throws Exception {
        server = TowerServer.startAndConfigure();
        Context context = RuntimeEnvironment.getApplication();

        // The backend answers with the CSV's URL, as the app's download step reads it.
        HttpURLConnection api = (HttpURLConnection) new URL(System.getProperty(TowerServer.PROPERTY)).openConnection();
        String answer = new Scanner(api.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        String csvUrl = new JSONObject(answer).getString("url");

        final int[] imported = {-1};
        HttpURLConnection download = (HttpURLConnection) new URL(csvUrl).openConnection();
        try (InputStream in = download.getInputStream()) {
            new TowerImporter(context).importTowers(in, new IntCallback() {
                @Override
                public void onLevel(int level) {
                }

                @Override
                public void onError(int total) {
                    imported[0] = total;
                }
            });
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, imported[0]);

        SQLiteDatabase db = new TowerDatabaseHelper(context).getReadableDatabase();
        try (Cursor c = db.query("towers", new String[]{"lat", "lon"}, "radio = ? AND cell_id = ?",
                new String[]{"LTE", "123456"}, null, null, null)) {
            c.moveToFirst();
            assertEquals(21.521757, c.getDouble(0), 1e-6);
            assertEquals(-77.781167, c.getDouble(1), 1e-6);
        }
        db.close();
    }
}
