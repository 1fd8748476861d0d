// Stands in for Room's SupportSQLiteConnection: a driver connection (androidx.sqlite.SQLiteConnection)
// over an open SupportSQLiteDatabase, so DAO blocks written for connections run on the framework
// database.
package androidx.sqlite.driver;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SupportSQLiteDatabase;

import data.sqlite.SqliteConnection;

public class SupportSQLiteConnection implements SQLiteConnection, SqliteConnection {
    public final SupportSQLiteDatabase db;

    public SupportSQLiteConnection(SupportSQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public SupportSQLiteStatement prepare(String sql) {
        return new SupportSQLiteStatement(db, sql);
    }

    @Override
    public boolean isOpen() {
        return db.isOpen();
    }

    @Override
    public void close() {
        try {
            db.close();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
