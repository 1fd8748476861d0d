/*
 * Shared base for SQLite statements that keeps the owning connection and SQL text and guards
 * operations with a closed flag. clearBindings and reset only run that guard.
 */
package app.data;

import app.contacts.DatabaseErrors;
import app.database.DatabaseConnection;
import data.sqlite.SqliteStatement;

/**
 * Base class for SQLite statements.
 */
public abstract class StatementBase implements SqliteStatement {
    public final DatabaseConnection owner;
    public final String sql;
    /**
     * Not set in this class. Once true, checkNotClosed rejects every guarded call.
     */
    public boolean closed;

    public StatementBase(DatabaseConnection owner, String sql) {
        this.owner = owner;
        this.sql = sql;
    }

    /**
     * Checks that the statement hasn't been closed.
     */
    public final void checkNotClosed() {
        if (closed) {
            DatabaseErrors.throwError(21, "statement is closed");
            throw null;
        }
    }

    @Override
    public void clearBindings() {
        checkNotClosed();
    }

    @Override
    public void reset() {
        checkNotClosed();
    }
}
