/*
 * Fills the connection open-delegate role while refusing every callback: each override first
 * null-checks the connection and then throws IllegalStateException. Any attempt to open,
 * configure, create, migrate, prepare or recover a connection through it therefore fails at once.
 * Its only setup is passing the database name, schema version and identity hash to the superclass.
 */
package app.coroutines;

import kotlin.jvm.internal.Intrinsics;
import data.sqlite.SqliteConnection;

/**
 * Open delegate whose callbacks must never be reached; each one fails.
 */
public final class NopConnectionDelegate extends ConnectionOpenDelegate {
    @Override
    public final void onOpen(SqliteConnection connection) {
        // A null connection fails this check before the state error is reached, so callers see a
        // null-parameter exception instead.
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onConfigure(SqliteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onDowngrade(SqliteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onUpgrade(SqliteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onCreate(SqliteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final void onCorruption(SqliteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    @Override
    public final DelegateResult prepare(SqliteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        throw new IllegalStateException("NOP delegate should never be called");
    }

    /**
     * The three values go unchanged to the superclass.
     */
    public NopConnectionDelegate(String databaseName, int schemaVersion, String identityHash) {
        super(databaseName, schemaVersion, identityHash);
    }
}
