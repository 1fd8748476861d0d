// Stands in for WorkManager's WorkSpecDao (work-runtime internal): the workspec table of the work
// database; reads a work's state, sets it and sets its last enqueue time.
package c3;

import app.coroutines.ProgressDialogs;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.work.WorkInfo;

public class WorkSpecDao {
    public final Object database;

    public WorkSpecDao(Object database) {
        this.database = database;
    }

    public WorkInfo.State getState(String id) {
        return (WorkInfo.State) ProgressDialogs.performBlocking(database, true, false, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT state FROM workspec WHERE id = ?");
            try {
                statement.bindText(1, id);
                return statement.step() ? WorkInfo.State.values()[(int) statement.getLong(0)] : null;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Returns nothing here, while WorkManager's WorkSpecDao.setState returns the number of rows
     * updated; setLastEnqueueTime below differs from the library in the same way.
     */
    public void setState(WorkInfo.State state, String id) {
        ProgressDialogs.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("UPDATE workspec SET state = ? WHERE id = ?");
            try {
                statement.bindLong(1, state.ordinal());
                statement.bindText(2, id);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }

    public void setLastEnqueueTime(String id, long enqueueTime) {
        ProgressDialogs.performBlocking(database, false, true, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("UPDATE workspec SET last_enqueue_time = ? WHERE id = ?");
            try {
                statement.bindLong(1, enqueueTime);
                statement.bindText(2, id);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        });
    }
}
