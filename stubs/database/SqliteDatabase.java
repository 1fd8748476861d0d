// Stands in for androidx.sqlite.db.SupportSQLiteDatabase: extends the real interface (the open
// database Room's callbacks are given).
package database;

import androidx.sqlite.db.SupportSQLiteDatabase;

public interface SqliteDatabase extends SupportSQLiteDatabase {
}
