/*
 * Lists the operations of an open SQLite connection that is released through Closeable: queries,
 * raw and compiled statements, updates, transactions, and the write-ahead logging switches and
 * checkpoint.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.KeyboardOrQuery;

public interface DatabaseConnection extends Closeable
{
    Cursor query( KeyboardOrQuery query);
    boolean isWriteAheadLoggingEnabled();
    void execSQL(String sql);
    void checkpoint();
    void beginTransaction();
    void setTransactionSuccessful();
    boolean inTransaction();
    void endTransaction();
    SupportSQLiteStatement compileStatement(String sql);
    void enableWriteAheadLogging();
    void disableWriteAheadLogging();
    void execSQLWithArgs(Object[] args);
    int update( ContentValues values,  Object[] args);
    boolean isOpen();
    boolean isReadOnly();
}
