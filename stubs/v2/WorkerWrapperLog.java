// Stands in for WorkerWrapper's log tag (work-runtime internal).
package v2;

public final class WorkerWrapperLog {
    public static final String TAG = androidx.work.Logger.tagWithPrefix("WorkerWrapper");

    private WorkerWrapperLog() {
    }
}
