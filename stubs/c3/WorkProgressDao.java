// Stands in for WorkManager's WorkProgressDao (work-runtime internal): its queries run on database
// (work.model.WorkStateCallable kind 6 deletes a work's progress).
package c3;

public class WorkProgressDao {
    public final Object database;

    public WorkProgressDao(Object database) {
        this.database = database;
    }
}
