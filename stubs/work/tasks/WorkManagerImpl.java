// Stands in for androidx.work.impl.WorkManagerImpl (work-runtime internal) under a shortened name,
// as far as cancelling reaches it: a is the work database.
package work.tasks;

public final class WorkManagerImpl {
    public final Object a;

    public WorkManagerImpl(Object workDatabase) {
        this.a = workDatabase;
    }
}
