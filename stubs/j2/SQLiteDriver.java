// Stands in for androidx.sqlite.SQLiteDriver: g opens a connection to a database file
// (j2.SQLiteConnectionWrapper); j tells whether the driver pools connections.
package j2;

public interface SQLiteDriver {
    SQLiteConnectionWrapper g(String fileName);

    boolean j();
}
