// Stand-in for androidx.sqlite.SQLiteConnection under its shortened name (j2.a_2): a thin wrapper of
// the real connection; U is prepare and gives the statement under its shortened name.
package j2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public class a_2 implements SQLiteConnection {
    public final SQLiteConnection connection;

    public a_2(SQLiteConnection connection) {
        this.connection = connection;
    }

    /** prepare, as j2.c_2. */
    public c_2 U(String sql) {
        return new c_2(connection.prepare(sql));
    }

    @Override
    public SQLiteStatement prepare(String sql) {
        return U(sql);
    }

    @Override
    public void close() {
        connection.close();
    }
}
