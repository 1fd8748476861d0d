package data.sqlite;

/** Conexión a una base SQLite. */
public interface SqliteConnection extends AutoCloseable {
    /**
     * The returned statement must be closed by the caller.
     */
    SqliteStatement prepare(String sql);

    boolean isOpen();
}
