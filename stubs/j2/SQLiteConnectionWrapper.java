// Stands in for androidx.sqlite.SQLiteConnection: a thin wrapper of the real connection;
// prepareWrapped prepares a statement and gives it wrapped (j2.SQLiteStatementWrapper).
package j2;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public class SQLiteConnectionWrapper implements SQLiteConnection {
    public final SQLiteConnection connection;

    public SQLiteConnectionWrapper(SQLiteConnection connection) {
        this.connection = connection;
    }

    /** prepare, giving the statement as j2.SQLiteStatementWrapper. */
    public SQLiteStatementWrapper prepareWrapped(String sql) {
        return new SQLiteStatementWrapper(connection.prepare(sql));
    }

    @Override
    public SQLiteStatement prepare(String sql) {
        return prepareWrapped(sql);
    }

    @Override
    public void close() {
        connection.close();
    }
}
