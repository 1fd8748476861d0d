// Stands in for WorkManager's DependencyDao (work-runtime internal): getDependentWorkIds lists the
// works that wait on the given one.
package c3;

import app.coroutines.ProgressDialogs;

import java.util.List;

import work.model.WorkStateCallable;

public class DependencyDao {
    public final Object database;

    public DependencyDao(Object database) {
        this.database = database;
    }

    public List getDependentWorkIds(String prerequisiteId) {
        return (List) ProgressDialogs.performBlocking(database, true, false, new WorkStateCallable(prerequisiteId, 14));
    }
}
