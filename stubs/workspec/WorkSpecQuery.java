// Stands in for the query blocks of WorkManager's DAOs, run on a connection of the work database;
// kind 18 is getTagsForWorkSpecId (the tags of work id).
package workspec;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class WorkSpecQuery implements Function1 {
    public final String id;
    public final int kind;

    public WorkSpecQuery(String id, int kind) {
        this.id = id;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // kind is ignored, so every kind runs getTagsForWorkSpecId's query.
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id = ?");
        try {
            statement.bindText(1, id);
            ArrayList<String> tags = new ArrayList<>();
            while (statement.step()) {
                tags.add(statement.getText(0));
            }
            return tags;
        } finally {
            statement.close();
        }
    }
}
