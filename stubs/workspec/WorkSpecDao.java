// Stands in for WorkManager's WorkSpecDao / WorkTagDao (work-runtime internal) as the processor's
// start step uses them: db is the work database; find reads one WorkSpec by id.
package workspec;

import app.coroutines.ProgressDialogs;

import c3.WorkSpec;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class WorkSpecDao {
    public final Object db;

    public WorkSpecDao(Object db) {
        this.db = db;
    }

    /** getWorkSpec: the spec with its generation and period, or null. */
    public WorkSpec find(String id) {
        // Only three columns are read, unlike getWorkSpec, which fills every field of the spec.
        return (WorkSpec) ProgressDialogs.performBlocking(db, true, false, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                    "SELECT id, generation, interval_duration FROM workspec WHERE id = ?");
            try {
                statement.bindText(1, id);
                if (!statement.step()) {
                    return null;
                }
                WorkSpec spec = new WorkSpec(statement.getText(0));
                spec.generation = (int) statement.getLong(1);
                spec.intervalDuration = statement.getLong(2);
                return spec;
            } finally {
                statement.close();
            }
        });
    }
}
