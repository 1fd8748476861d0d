// Stands in for WorkManager's DependencyDao under a shortened name (work-runtime internal): a(id)
// lists the works that wait on the given one, from database a.
package c3;

import app.coroutines.ProgressDialogs;

import java.util.List;

import work.model.WorkStateCallable;

public class DependencyDao {
    public final Object a;

    public DependencyDao(Object database) {
        this.a = database;
    }

    public List a(String prerequisiteId) {
        return (List) ProgressDialogs.performBlocking(a, true, false, new WorkStateCallable(prerequisiteId, 14));
    }
}
