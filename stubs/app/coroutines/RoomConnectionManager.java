// Stands in for Room's RoomConnectionManager: whether the database is configured or being
// configured, its configuration (a2.DatabaseConfiguration) and open delegate
// (RoomOpenHelperDelegate). The driver wrapper (ActionHandler kind 1) configures each connection it
// opens through configureDatabase and configureBusyTimeout.
package app.coroutines;

import androidx.room.RoomDatabase.JournalMode;
import androidx.sqlite.driver.SupportSQLiteConnection;

public final class RoomConnectionManager {
    /** Room waits this long for a locked database before failing. */
    static final int BUSY_TIMEOUT_MS = 3000;

    public boolean configured;
    public boolean initializing;
    public final Object configuration;
    public final Object openDelegate;

    public RoomConnectionManager(a2.DatabaseConfiguration configuration, RoomOpenHelperDelegate openDelegate) {
        this.configuration = configuration;
        this.openDelegate = openDelegate;
    }

    /**
     * configureDatabase: journal mode, sync level and busy timeout, then the schema (created on a new
     * file, checked on an existing one), then onOpen; the manager is configured afterwards.
     */
    public static void configureDatabase(RoomConnectionManager manager, androidx.sqlite.SQLiteConnection connection) {
        boolean wal = ((a2.DatabaseConfiguration) manager.configuration).journalMode == JournalMode.WRITE_AHEAD_LOGGING;
        step(connection, wal ? "PRAGMA journal_mode = WAL" : "PRAGMA journal_mode = TRUNCATE");
        u2.LibraryFunctions.execSQL(connection, wal ? "PRAGMA synchronous = NORMAL" : "PRAGMA synchronous = FULL");
        configureBusyTimeout(connection);
        RoomOpenHelperDelegate delegate = (RoomOpenHelperDelegate) manager.openDelegate;
        long version = readPragma(connection, "PRAGMA user_version");
        // Any other version throws, even with migrations or a destructive fallback configured. The
        // schema is never validated either, unlike Room, which migrates, recreates or checks it
        // inside a transaction.
        if (version != delegate.version) {
            if (version == 0 && connection instanceof SupportSQLiteConnection) {
                delegate.createAllTables(((SupportSQLiteConnection) connection).db);
                u2.LibraryFunctions.execSQL(connection, "PRAGMA user_version = " + delegate.version);
            } else {
                throw new IllegalStateException("A migration from " + version + " to " + delegate.version
                        + " was required but not found. Please provide the necessary Migration path via"
                        + " RoomDatabase.Builder.addMigration(Migration ...) or allow for destructive"
                        + " migrations via one of the RoomDatabase.Builder.fallbackToDestructiveMigration* methods.");
            }
        }
        delegate.onOpen(connection);
        manager.configured = true;
    }

    /** configureBusyTimeout: raised to Room's 3 s when the connection waits less. */
    public static void configureBusyTimeout(androidx.sqlite.SQLiteConnection connection) {
        if (readPragma(connection, "PRAGMA busy_timeout") < BUSY_TIMEOUT_MS) {
            step(connection, "PRAGMA busy_timeout = " + BUSY_TIMEOUT_MS);
        }
    }

    // Runs a statement whose rows are not needed (a pragma that answers with its new value).
    private static void step(androidx.sqlite.SQLiteConnection connection, String sql) {
        androidx.sqlite.SQLiteStatement statement = connection.prepare(sql);
        try {
            statement.step();
        } finally {
            statement.close();
        }
    }

    // Runs a pragma and gives its first column (0 when it returns no row).
    private static long readPragma(androidx.sqlite.SQLiteConnection connection, String sql) {
        androidx.sqlite.SQLiteStatement statement = connection.prepare(sql);
        try {
            return statement.step() ? statement.getLong(0) : 0L;
        } finally {
            statement.close();
        }
    }
}
