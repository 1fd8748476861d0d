// Stand-in for androidx.sqlite.SQLiteConnection under its shortened name (j2.SQLiteConnectionWrapper): a thin wrapper of
// the real connection; U is prepare and gives the statement under its shortened name.
package j2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public class SQLiteConnectionWrapper implements SQLiteConnection {
    public final SQLiteConnection connection;

    public SQLiteConnectionWrapper(SQLiteConnection connection) {
        this.connection = connection;
    }

    /** prepare, as j2.SQLiteStatementWrapper. */
    public SQLiteStatementWrapper U(String sql) {
        return new SQLiteStatementWrapper(connection.prepare(sql));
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
