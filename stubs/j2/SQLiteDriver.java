// Stands in for androidx.sqlite.SQLiteDriver: open opens a connection to a database file;
// hasConnectionPool tells whether the driver pools connections.
package j2;

public interface SQLiteDriver {
    androidx.sqlite.SQLiteConnection open(String fileName);

    boolean hasConnectionPool();
}
