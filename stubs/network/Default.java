// Stands in for WorkManager's log tag of the constraints tracker under a shortened name.
package network;

public final class Default {
    public static final String tag = "WM-WorkConstraintsTr";

    private Default() {
    }
}
