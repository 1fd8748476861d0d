package app.signal2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Importa un CSV de torres celulares hacia la base de datos SQLite.
 * Solo se insertan las filas con MCC = 368 (Cuba).
 */
public final class TowerImporter {

    /**
     * 15 seconds, that is 15000 ms.
     */
    public static final int CONNECT_TIMEOUT_MS =
            (int) java.util.concurrent.TimeUnit.SECONDS.toMillis(15);
    /**
     * 30 seconds, that is 30000 ms.
     */
    public static final int READ_TIMEOUT_MS =
            (int) java.util.concurrent.TimeUnit.SECONDS.toMillis(30);

    public final Context context;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TowerImporter(Context context) {
        // Keeps only the application context, so the importer never holds an Activity.
        this.context = context.getApplicationContext();
    }
    
    /**
     * Replaces every row in towers with the MCC 368 rows from the CSV, doing stream and database
     * work on the calling thread; counts go to the callback on the main thread.
     */
    public void importTowers(InputStream inputStream, IntCallback callback)
            throws IOException {

        TowerDatabaseHelper helper = new TowerDatabaseHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();

        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(inputStream));
             SQLiteStatement stmt = db.compileStatement(
                    "INSERT INTO towers (radio, mcc, mnc, lac, cell_id, lat, lon) "
                    + "VALUES (?, ?, ?, ?, ?, ?, ?)")) {

            // The whole import is one transaction: on any failure the old rows and indexes stay.
            db.beginTransaction();
            // Eliminar índices antes de insertar
            db.execSQL("DROP INDEX IF EXISTS idx_lookup");
            db.execSQL("DROP INDEX IF EXISTS idx_latlon");
            // Clears old rows so each import replaces the table instead of appending to it.
            db.execSQL("DELETE FROM towers");

            // Saltar la línea de encabezado
            reader.readLine();

            String line;
            int cuban  = 0;

            db.beginTransaction();
            while ((line = reader.readLine()) != null) {
                // Limit -1 keeps trailing empty fields, so a row ending in commas keeps all its
                // columns; an empty number then fails parsing and the row is skipped.
                String[] parts = line.split(",", -1);
                // Columns 0 to 4, 6 and 7 are read, so at least 8 fields are needed.
                if (parts.length < 8) continue;

                int mcc;
                try { mcc = Integer.parseInt(parts[1]); }
                catch (NumberFormatException ignored) { continue; }

                // Solo importar torres cubanas (MCC 368)
                if (mcc != 368) continue;

                try {
                    stmt.clearBindings();
                    stmt.bindString(1, parts[0]);                      // radio
                    stmt.bindLong(2,   mcc);                           // mcc
                    stmt.bindLong(3,   Long.parseLong(parts[2]));      // mnc
                    stmt.bindLong(4,   Long.parseLong(parts[3]));      // lac
                    stmt.bindLong(5,   Long.parseLong(parts[4]));      // cell_id
                    // Latitude is taken from column 7 and longitude from column 6.
                    stmt.bindDouble(6, Double.parseDouble(parts[7]));  // lat
                    stmt.bindDouble(7, Double.parseDouble(parts[6]));  // lon
                    stmt.executeInsert();
                    cuban++;
                } catch (NumberFormatException ignored) {
                    continue;
                }

                // Cerrar el lote cada 2000 inserciones
                if (cuban % 2000 == 0) {
                    // Ends the batch's nested transaction at each multiple of 2000 inserted rows
                    // and opens one for the next batch; rows are committed with the whole import.
                    db.setTransactionSuccessful();
                    db.endTransaction();
                    db.beginTransaction();
                    // Reportar progreso en el hilo principal
                    final int totalCuban = cuban;
                    // totalCuban is a final copy for the lambda; onImported gets 2000, 4000 and so
                    // on.
                    mainHandler.post(() -> callback.onImported(totalCuban));
                }
            }

            // Ends the last partial batch, for example rows 4001 to 4500 when there are 4500
            // rows.
            db.setTransactionSuccessful();
            db.endTransaction();

            // Reconstruir índices una vez insertados todos los datos
            db.execSQL("CREATE INDEX idx_lookup ON towers (mcc, mnc, lac, cell_id, radio)");
            db.execSQL("CREATE INDEX idx_latlon ON towers (lat, lon)");
            db.setTransactionSuccessful();
            db.endTransaction();

            final int finalCuban = cuban;
            mainHandler.post(() -> callback.onFinished(finalCuban));

        } finally {
            // Rolls back what is still open and closes the database even when reading or SQL
            // throws.
            while (db.inTransaction()) db.endTransaction();
            db.close();
        }
    }
}
