// Stands in for androidx.work.impl.WorkManagerImpl (work-runtime internal) as far as cancelling
// reaches it: its work database.
package work.tasks;

public final class WorkManagerImpl {
    public final Object workDatabase;

    public WorkManagerImpl(Object workDatabase) {
        this.workDatabase = workDatabase;
    }
}
