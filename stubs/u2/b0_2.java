// Stands in for androidx.work.WorkInfo.State under a shortened name (the real enum cannot be
// extended); a() is isFinished. The order matches the ints WorkManager stores (0 = ENQUEUED).
package u2;

public enum b0_2 {
    ENQUEUED, RUNNING, SUCCEEDED, FAILED, BLOCKED, CANCELLED;

    public boolean a() {
        return this == SUCCEEDED || this == FAILED || this == CANCELLED;
    }
}
