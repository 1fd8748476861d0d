// Stands in for WorkManager's WorkProgressDao under a shortened name (work-runtime internal): its
// queries run on database a (work.model.WorkStateCallable kind 6 deletes a work's progress).
package c3;

public class WorkProgressDao {
    public final Object a;

    public WorkProgressDao(Object database) {
        this.a = database;
    }
}
