// Stands in for WorkManager's WorkSpecDao / WorkTagDao (work-runtime internal) under the names the
// processor's start step uses: db is the work database; find reads one WorkSpec by id.
package workspec;

import app.coroutines.ProgressDialogs;

import c3.p_2;

import j2.a_2;
import j2.c_2;

public final class WorkSpecDao {
    public final Object db;

    public WorkSpecDao(Object db) {
        this.db = db;
    }

    /** getWorkSpec: the spec with its generation and period, or null. */
    public p_2 find(String id) {
        return (p_2) ProgressDialogs.performBlocking(db, true, false, connection -> {
            c_2 statement = ((a_2) connection).U(
                    "SELECT id, generation, interval_duration FROM workspec WHERE id = ?");
            try {
                statement.C(1, id);
                if (!statement.L()) {
                    return null;
                }
                p_2 spec = new p_2(statement.n(0));
                spec.t = (int) statement.getLong(1);
                spec.intervalDuration = statement.getLong(2);
                return spec;
            } finally {
                statement.close();
            }
        });
    }
}
