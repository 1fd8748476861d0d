// Stands in for WorkManager's tracker-based constraint controllers under a shortened name
// (merged): kind picks the constraint (Checks); the one-argument form is battery-not-low.
package constraints;

import trackers.BatteryTracker;
import trackers.StateTracker;

public final class Check extends TrackerCheck {
    public Check(StateTracker tracker, int kind) {
        super(tracker, kind);
    }

    public Check(BatteryTracker tracker) {
        super(tracker, Checks.BATTERY_NOT_LOW);
    }
}
