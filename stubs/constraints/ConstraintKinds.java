// Stands in for WorkManager's constraint kinds: what a constraint controller asks of its tracker.
package constraints;

public final class ConstraintKinds {
    public static final int BATTERY_NOT_LOW = 1;
    public static final int NETWORK_NOT_ROAMING = 5;
    public static final int NETWORK_METERED = 6;

    private ConstraintKinds() {
    }
}
