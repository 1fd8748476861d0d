// Stands in for Room's open-helper delegate (RoomOpenHelper.Delegate): the generated part that knows
// the schema version and how to create and drop the tables.
package app.coroutines;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class RoomOpenHelperDelegate {
    public final int version;

    protected RoomOpenHelperDelegate(int version) {
        this.version = version;
    }

    public abstract void createAllTables(SupportSQLiteDatabase db);

    public abstract void dropAllTables(SupportSQLiteDatabase db);

    /**
     * onOpen, for a connection opened through a driver: the per-connection settings Room's table
     * tracking uses (temporary tables in memory, triggers that may fire triggers).
     */
    public void onOpen(androidx.sqlite.SQLiteConnection connection) {
        u2.LibraryFunctions.execSQL(connection, "PRAGMA temp_store = MEMORY");
        u2.LibraryFunctions.execSQL(connection, "PRAGMA recursive_triggers = 1");
    }
}
