// Stands in for Room's database holder: openHelper is the database's open helper;
// MultiTargetHandler.flushDatabase opens it for writing.
package j1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class RoomDatabaseHolder {
    public final SupportSQLiteOpenHelper openHelper;

    public RoomDatabaseHolder(SupportSQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }
}
