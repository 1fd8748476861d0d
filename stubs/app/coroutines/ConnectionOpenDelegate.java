// Stands in for the open delegate of Room's driver API (RoomOpenDelegate as seen by a connection):
// the database name, schema version and identity hash, and the callbacks run on a connection
// while the file is opened.
package app.coroutines;

import data.sqlite.SqliteConnection;

public abstract class ConnectionOpenDelegate {
    public final String databaseName;
    public final int schemaVersion;
    public final String identityHash;

    public ConnectionOpenDelegate(String databaseName, int schemaVersion, String identityHash) {
        this.databaseName = databaseName;
        this.schemaVersion = schemaVersion;
        this.identityHash = identityHash;
    }

    public abstract void onOpen(SqliteConnection connection);

    public abstract void onConfigure(SqliteConnection connection);

    public abstract void onDowngrade(SqliteConnection connection);

    public abstract void onUpgrade(SqliteConnection connection);

    public abstract void onCreate(SqliteConnection connection);

    public abstract void onCorruption(SqliteConnection connection);

    /** Checks the schema found on the connection against the expected one. */
    public abstract DelegateResult prepare(SqliteConnection connection);
}
