// Stands in for Room's wrapping of the framework database as the first commit's DatabaseConnection
// (the SupportSQLiteDatabase calls a migration makes): every call goes to the open
// SupportSQLiteDatabase.
package app.database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.e_2;

public final class SupportDatabaseConnection implements DatabaseConnection {
    public final SupportSQLiteDatabase db;

    public SupportDatabaseConnection(SupportSQLiteDatabase db) {
        this.db = db;
    }

    @Override
    public Cursor query(e_2 query) {
        return db.query(new SimpleSQLiteQuery(query.sql, query.args));
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return db.isWriteAheadLoggingEnabled();
    }

    @Override
    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    /** PRAGMA wal_checkpoint, as Room runs it before closing a WAL database. */
    @Override
    public void checkpoint() {
        Cursor c = db.query("PRAGMA wal_checkpoint(FULL)");
        try {
            c.moveToFirst();
        } finally {
            c.close();
        }
    }

    @Override
    public void beginTransaction() {
        db.beginTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return db.inTransaction();
    }

    @Override
    public void endTransaction() {
        db.endTransaction();
    }

    @Override
    public l2.j compileStatement(String sql) {
        return new Statement(db.compileStatement(sql));
    }

    @Override
    public void enableWriteAheadLogging() {
        db.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        db.disableWriteAheadLogging();
    }

    /** args[0] is the SQL text and the rest its bind arguments. */
    @Override
    public void execSQLWithArgs(Object[] args) {
        Object[] bind = new Object[args.length - 1];
        System.arraycopy(args, 1, bind, 0, bind.length);
        db.execSQL((String) args[0], bind);
    }

    /** args: table, conflict algorithm, where clause, then the where arguments. */
    @Override
    public int update(ContentValues values, Object[] args) {
        Object[] whereArgs = new Object[args.length - 3];
        System.arraycopy(args, 3, whereArgs, 0, whereArgs.length);
        return db.update((String) args[0], (Integer) args[1], values, (String) args[2], whereArgs);
    }

    @Override
    public boolean isOpen() {
        return db.isOpen();
    }

    @Override
    public boolean isReadOnly() {
        return db.isReadOnly();
    }

    @Override
    public void close() throws java.io.IOException {
        db.close();
    }

    /** The compiled statement under its shortened type. */
    static final class Statement implements l2.j {
        final SupportSQLiteStatement s;

        Statement(SupportSQLiteStatement s) {
            this.s = s;
        }

        @Override public void execute() { s.execute(); }
        @Override public int executeUpdateDelete() { return s.executeUpdateDelete(); }
        @Override public long executeInsert() { return s.executeInsert(); }
        @Override public long simpleQueryForLong() { return s.simpleQueryForLong(); }
        @Override public String simpleQueryForString() { return s.simpleQueryForString(); }
        @Override public void bindNull(int index) { s.bindNull(index); }
        @Override public void bindLong(int index, long value) { s.bindLong(index, value); }
        @Override public void bindDouble(int index, double value) { s.bindDouble(index, value); }
        @Override public void bindString(int index, String value) { s.bindString(index, value); }
        @Override public void bindBlob(int index, byte[] value) { s.bindBlob(index, value); }
        @Override public void clearBindings() { s.clearBindings(); }
        @Override public void close() throws java.io.IOException { s.close(); }
    }
}
