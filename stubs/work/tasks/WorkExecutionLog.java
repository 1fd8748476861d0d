// Stand-in for WorkManager's WorkerWrapper log tag (work.tasks.WorkExecutionLog.TAG).
package work.tasks;

public final class WorkExecutionLog {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerWrapper");

    private WorkExecutionLog() {
    }
}
