package worker;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.signal.CacheEntry;

/**
 * Entity writer of a DAO. Kind 8 (the firewall DAO) inserts or replaces one allowed_apps row from a
 * CacheEntry (package, label, system app, allowed).
 */
public final class EntityInsertAdapter {
    public final int kind;

    public EntityInsertAdapter(int kind) {
        this.kind = kind;
    }

    public String createQuery() {
        return "INSERT OR REPLACE INTO `allowed_apps` (`package_name`,`label`,`is_system`,`enabled`) VALUES (?,?,?,?)";
    }

    public void bind(SQLiteStatement statement, Object entity) {
        CacheEntry entry = (CacheEntry) entity;
        statement.bindText(1, entry.key);
        statement.bindText(2, entry.value);
        statement.bindLong(3, entry.isDirty ? 1L : 0L);
        statement.bindLong(4, entry.isReady ? 1L : 0L);
    }

    /** Writes one entity with the connection. */
    public void insert(SQLiteConnection connection, Object entity) {
        try (SQLiteStatement statement = connection.prepare(createQuery())) {
            bind(statement, entity);
            statement.step();
        }
    }
}
