/*
 * Opens the app's SQLite database of cell towers at schema version 1. The towers table holds a
 * radio type, network codes, a cell id and coordinates. The application context is passed, so the
 * helper keeps no reference to a shorter-lived one.
 */
package app.signal2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class TowerDatabaseHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "cuba_towers.db";
    private static final int    DATABASE_VERSION = 1;

    public TowerDatabaseHelper(Context context) {
        super(context.getApplicationContext(), 
              DATABASE_NAME, 
              null, 
              DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS towers ("
            + "radio TEXT, "
            + "mcc INTEGER, "
            + "mnc INTEGER, "
            + "lac INTEGER, "
            + "cell_id INTEGER, "
            + "lat REAL, "
            + "lon REAL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change discards every stored row and rebuilds the table empty. Indexes on
        // the table are dropped along with it.
        db.execSQL("DROP TABLE IF EXISTS towers");

        db.execSQL(
            "CREATE TABLE IF NOT EXISTS towers ("
            + "radio TEXT, "
            + "mcc INTEGER, "
            + "mnc INTEGER, "
            + "lac INTEGER, "
            + "cell_id INTEGER, "
            + "lat REAL, "
            + "lon REAL)");
    }
}
