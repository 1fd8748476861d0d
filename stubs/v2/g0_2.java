// Stands in for WorkerWrapper's log tag (work-runtime internal).
package v2;

public final class g0_2 {
    public static final String a = u2.s_2.g("WorkerWrapper");

    private g0_2() {
    }
}
