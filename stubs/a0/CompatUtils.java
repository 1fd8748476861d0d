// Stands in for two small Kotlin/Room helpers merged under one name: closing a statement
// (AutoCloseable.close) and String.plus.
package a0;

import data.sqlite.SqliteStatement;

public final class CompatUtils {
    private CompatUtils() {
    }

    /** Closes the statement; a failure propagates to the caller. */
    public static void closeStatement(SqliteStatement statement) throws Exception {
        statement.close();
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
