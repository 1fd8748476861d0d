// Stand-in for androidx.sqlite.SQLiteDriver under its shortened name (j2.SQLiteDriver): g opens a connection
// to a database file (shortened connection j2.SQLiteConnectionWrapper); j tells whether the driver pools connections.
package j2;

public interface SQLiteDriver {
    SQLiteConnectionWrapper g(String fileName);

    boolean j();
}
