// Stand-in for Room's RoomTrackingLiveData under the name the Charts tab uses
// (livedata.TableLiveData): while observed it runs its query off the main thread and again every
// time one of its tables changes, and holds the result.
package livedata;

import app.coroutines.DatabaseBase;
import app.coroutines.ProgressDialogs;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TableLiveData extends androidx.lifecycle.d0_2 {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final DatabaseBase database;
    public final String[] tables;
    public final jb.l_2 query;
    private final Runnable onTablesChanged = this::refresh;

    public TableLiveData(DatabaseBase database, String[] tables, jb.l_2 query) {
        this.database = database;
        this.tables = tables;
        this.query = query;
    }

    @Override
    protected void onActive() {
        database.invalidationTracker().addObserver(tables, onTablesChanged);
        refresh();
    }

    @Override
    protected void onInactive() {
        database.invalidationTracker().removeObserver(onTablesChanged);
    }

    /** Runs the query again and posts its result. */
    public void refresh() {
        EXECUTOR.execute(() -> postValue(ProgressDialogs.performBlocking(database, true, false,
                connection -> query.i(connection instanceof j2.a_2 ? connection
                        : new j2.a_2((androidx.sqlite.SQLiteConnection) connection)))));
    }
}
