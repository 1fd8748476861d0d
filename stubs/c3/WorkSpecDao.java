// Stands in for WorkManager's WorkSpecDao under a shortened name (work-runtime internal): the
// workspec table of database a. b reads a work's state, h sets it, g sets its last enqueue time.
package c3;

import app.coroutines.ProgressDialogs;

import j2.SQLiteConnectionWrapper;
import j2.SQLiteStatementWrapper;

import u2.b0_2;

public class WorkSpecDao {
    public final Object a;

    public WorkSpecDao(Object database) {
        this.a = database;
    }

    public b0_2 b(String id) {
        return (b0_2) ProgressDialogs.performBlocking(a, true, false, connection -> {
            SQLiteStatementWrapper statement = ((SQLiteConnectionWrapper) connection).U("SELECT state FROM workspec WHERE id = ?");
            try {
                statement.C(1, id);
                return statement.L() ? b0_2.values()[(int) statement.getLong(0)] : null;
            } finally {
                statement.close();
            }
        });
    }

    public void h(b0_2 state, String id) {
        ProgressDialogs.performBlocking(a, false, true, connection -> {
            SQLiteStatementWrapper statement = ((SQLiteConnectionWrapper) connection).U("UPDATE workspec SET state = ? WHERE id = ?");
            try {
                statement.e(1, state.ordinal());
                statement.C(2, id);
                statement.L();
                return null;
            } finally {
                statement.close();
            }
        });
    }

    public void g(String id, long enqueueTime) {
        ProgressDialogs.performBlocking(a, false, true, connection -> {
            SQLiteStatementWrapper statement = ((SQLiteConnectionWrapper) connection).U("UPDATE workspec SET last_enqueue_time = ? WHERE id = ?");
            try {
                statement.e(1, enqueueTime);
                statement.C(2, id);
                statement.L();
                return null;
            } finally {
                statement.close();
            }
        });
    }
}
