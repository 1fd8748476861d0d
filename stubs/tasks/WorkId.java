// Stands in for the type of a WorkManager run id (androidx.work.impl.model.WorkGenerationalId) as
// the execution listeners see it; c3.WorkGenerationalId is the id itself.
package tasks;

public interface WorkId {
}
