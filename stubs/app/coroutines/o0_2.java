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
}
