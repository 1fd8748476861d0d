// Stands in for Room's SQLiteStatementUtil.getColumnIndexOf: the position of a result column by
// name, or -1 when the statement has no such column.
package lc;

import data.sqlite.SqliteStatement;

public final class LogoutScheduler {
    private LogoutScheduler() {
    }

    public static int columnIndexOf(SqliteStatement statement, String name) {
        int count = statement.getColumnCount();
        for (int i = 0; i < count; i++) {
            if (name.equals(statement.getColumnName(i))) {
                return i;
            }
        }
        return -1;
    }
}
