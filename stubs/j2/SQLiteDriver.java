// Stands in for androidx.sqlite.SQLiteDriver: g opens a connection to a database file; j tells
// whether the driver pools connections.
package j2;

public interface SQLiteDriver {
    androidx.sqlite.SQLiteConnection g(String fileName);

    boolean j();
}
