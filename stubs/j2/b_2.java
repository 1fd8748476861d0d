// Stand-in for androidx.sqlite.SQLiteDriver under its shortened name (j2.b_2): g opens a connection
// to a database file (shortened connection j2.a_2); j tells whether the driver pools connections.
package j2;

public interface b_2 {
    a_2 g(String fileName);

    boolean j();
}
