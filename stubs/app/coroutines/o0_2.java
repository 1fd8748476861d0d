// Stands in for Room's open-helper delegate (RoomOpenHelper.Delegate): the generated part that knows
// the schema version and how to create and drop the tables.
package app.coroutines;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class o0_2 {
    public final int version;

    protected o0_2(int version) {
        this.version = version;
    }

    public abstract void createAllTables(SupportSQLiteDatabase db);

    public abstract void dropAllTables(SupportSQLiteDatabase db);

    /**
     * onOpen, for a connection opened through a driver: the per-connection settings Room's table
     * tracking uses (temporary tables in memory, triggers that may fire triggers).
     */
    public void s(androidx.sqlite.SQLiteConnection connection) {
        u2.c0_2.n(connection, "PRAGMA temp_store = MEMORY");
        u2.c0_2.n(connection, "PRAGMA recursive_triggers = 1");
    }
}
