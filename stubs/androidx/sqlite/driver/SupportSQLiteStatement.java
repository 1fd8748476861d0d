// Stands in for Room's SupportSQLiteStatement: one statement of a SupportSQLiteConnection. Reads
// (SELECT, PRAGMA, WITH) step through a cursor; other statements run once on the first step().
package androidx.sqlite.driver;

import android.database.Cursor;

import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Locale;

import data.sqlite.SqliteStatement;

public class SupportSQLiteStatement implements SQLiteStatement, SqliteStatement {
    public final SupportSQLiteDatabase db;
    public final String sql;
    public final boolean read;
    public Object[] args = new Object[0];
    public Cursor cursor;
    public boolean done;
    public boolean closed;

    public SupportSQLiteStatement(SupportSQLiteDatabase db, String sql) {
        this.db = db;
        this.sql = sql;
        String head = sql.trim().toUpperCase(Locale.ROOT);
        this.read = head.startsWith("SELECT") || head.startsWith("PRAGMA") || head.startsWith("WITH");
    }

    private void bind(int index, Object value) {
        if (closed) throw new IllegalStateException("statement is closed");
        if (index > args.length) args = Arrays.copyOf(args, index);
        args[index - 1] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        bind(index, value);
    }

    @Override
    public void bindDouble(int index, double value) {
        bind(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        bind(index, value);
    }

    @Override
    public void bindText(int index, String value) {
        bind(index, value);
    }

    @Override
    public void bindNull(int index) {
        bind(index, null);
    }

    private Cursor row() {
        if (cursor == null) throw new IllegalStateException("no row");
        return cursor;
    }

    @Override
    public byte[] getBlob(int index) {
        return row().getBlob(index);
    }

    @Override
    public double getDouble(int index) {
        return row().getDouble(index);
    }

    @Override
    public long getLong(int index) {
        return row().getLong(index);
    }

    @Override
    public String getText(int index) {
        return row().getString(index);
    }

    @Override
    public String getString(int index) {
        return getText(index);
    }

    @Override
    public boolean isNull(int index) {
        return row().isNull(index);
    }

    @Override
    public int getColumnCount() {
        open();
        return cursor == null ? 0 : cursor.getColumnCount();
    }

    @Override
    public String getColumnName(int index) {
        open();
        return cursor.getColumnName(index);
    }

    @Override
    public int getColumnType(int index) {
        // Cursor types and SQLite driver types share the same numbers (1 integer ... 4 blob, 0 null → 5).
        int type = row().getType(index);
        return type == Cursor.FIELD_TYPE_NULL ? 5 : type;
    }

    private void open() {
        if (read && cursor == null) {
            cursor = db.query(new SimpleSQLiteQuery(sql, args));
        }
    }

    @Override
    public boolean step() {
        if (closed) throw new IllegalStateException("statement is closed");
        if (read) {
            open();
            return cursor.moveToNext();
        }
        if (!done) {
            db.execSQL(sql, args);
            done = true;
        }
        return false;
    }

    @Override
    public void reset() {
        if (cursor != null) {
            cursor.close();
            cursor = null;
        }
        done = false;
    }

    @Override
    public void clearBindings() {
        args = new Object[0];
    }

    @Override
    public void close() {
        reset();
        closed = true;
    }
}
