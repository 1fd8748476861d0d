// Stands in for Room's DBUtil as the coroutine code calls it (blocking DAO work on a database) and
// closes the shared progress dialog when a background step fails.
package app.coroutines;

import kotlin.jvm.functions.Function1;

public final class DatabaseSupport {
    private DatabaseSupport() {
    }

    public static Object performBlocking(DatabaseBase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return database.performBlocking(readOnly, inTransaction, block::invoke);
    }

    /** A background step failed: the shared progress dialog is closed before the error is shown. */
    public static void notifyFailure() {
        ProgressDialogs.dismiss();
    }
}
