// Stands in for androidx.arch.core.executor.TaskExecutor's base (no public counterpart with these
// members): the common type of the app's executors, app.concurrent.MainDispatcher and
// HandlerHolder, which carry their own members.
package core;

public abstract class TaskExecutor {
    protected TaskExecutor() {
    }
}
