// Stands in for WorkerWrapper's log tag (work-runtime internal).
package v2;

public final class g0_2 {
    public static final String a = androidx.work.Logger.tagWithPrefix("WorkerWrapper");

    private g0_2() {
    }
}
