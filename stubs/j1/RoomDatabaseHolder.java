// Stands in for Room's database holder under a shortened name: k is the database's open helper;
// MultiTargetHandler.flushDatabase opens it for writing.
package j1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class RoomDatabaseHolder {
    public final SupportSQLiteOpenHelper k;

    public RoomDatabaseHolder(SupportSQLiteOpenHelper k) {
        this.k = k;
    }
}
