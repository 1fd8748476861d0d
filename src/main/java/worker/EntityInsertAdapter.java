package worker;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.signal.AppEntry;

/**
 * Entity writer of a DAO. Kind 8 (the firewall DAO) inserts or replaces one allowed_apps row from a
 * AppEntry (package, label, system app, allowed).
 */
public final class EntityInsertAdapter {
    public final int kind;

    public EntityInsertAdapter(int kind) {
        this.kind = kind;
    }

    public String createQuery() {
        // OR REPLACE: a row that clashes on a unique key is replaced, not rejected.
        return "INSERT OR REPLACE INTO `allowed_apps` (`package_name`,`label`,`is_system`,`enabled`) VALUES (?,?,?,?)";
    }

    public void bind(SQLiteStatement statement, Object entity) {
        AppEntry entry = (AppEntry) entity;
        // Bind indexes are 1-based and follow the column order of the query.
        statement.bindText(1, entry.packageName);
        statement.bindText(2, entry.label);
        // SQLite has no boolean type, so both flags are stored as 1 or 0.
        statement.bindLong(3, entry.isSystem ? 1L : 0L);
        statement.bindLong(4, entry.allowed ? 1L : 0L);
    }

    /** Writes one entity with the connection. */
    public void insert(SQLiteConnection connection, Object entity) {
        // The statement is closed even when step throws.
        try (SQLiteStatement statement = connection.prepare(createQuery())) {
            bind(statement, entity);
            statement.step();
        }
    }
}
