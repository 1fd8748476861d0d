// Stand-in for the blocks WorkManager's DAOs run on its database (work.model.WorkStateCallable),
// picked by kind: 2 whether all prerequisites of a work succeeded, 6 delete its progress, 13 the
// ids of the works with a unique name, 14 those of the works waiting on it, 17 count one more run
// attempt. The id is a parameter.
package work.model;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class WorkStateCallable implements Function1 {
    public final String id;
    public final int kind;

    public WorkStateCallable(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteConnection db = (SQLiteConnection) connection;
        switch (kind) {
            case 2: {
                // State 2 is SUCCEEDED in the workspec table.
                SQLiteStatement statement = db.prepare("SELECT COUNT(*) = 0 FROM dependency WHERE work_spec_id = ? AND prerequisite_id IN"
                        + " (SELECT id FROM workspec WHERE state != 2)");
                try {
                    statement.bindText(1, id);
                    return statement.step() && statement.getLong(0) != 0L;
                } finally {
                    statement.close();
                }
            }
            case 6:
                return run(db, "DELETE FROM WorkProgress WHERE work_spec_id = ?");
            case 13:
                return ids(db, "SELECT work_spec_id FROM workname WHERE name = ?");
            case 14:
                return ids(db, "SELECT work_spec_id FROM dependency WHERE prerequisite_id = ?");
            default:
                return run(db, "UPDATE workspec SET run_attempt_count = run_attempt_count + 1 WHERE id = ?");
        }
    }

    private ArrayList<String> ids(SQLiteConnection db, String sql) {
        SQLiteStatement statement = db.prepare(sql);
        try {
            statement.bindText(1, id);
            ArrayList<String> ids = new ArrayList<>();
            while (statement.step()) {
                ids.add(statement.getText(0));
            }
            return ids;
        } finally {
            statement.close();
        }
    }

    private Object run(SQLiteConnection db, String sql) {
        SQLiteStatement statement = db.prepare(sql);
        try {
            statement.bindText(1, id);
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
