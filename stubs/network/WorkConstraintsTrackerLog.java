// Stands in for the log tag of WorkManager's WorkConstraintsTracker.
package network;

public final class WorkConstraintsTrackerLog {
    public static final String TAG = "WM-WorkConstraintsTr";

    private WorkConstraintsTrackerLog() {
    }
}
