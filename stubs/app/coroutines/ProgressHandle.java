// Stands in for Room's RoomDatabase as the blocking-work helpers name it (app.coroutines.ProgressHandle).
package app.coroutines;

/**
 * A database that blocking work (ProgressDialogs.runInTransaction) can run on.
 */
public interface ProgressHandle {
}
