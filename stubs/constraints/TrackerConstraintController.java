// Stands in for WorkManager's other tracker-based constraint controllers (merged): kind picks
// the constraint (ConstraintKinds); the one-argument form is battery-not-low.
package constraints;

import trackers.BatteryTracker;
import trackers.StateTracker;

public final class TrackerConstraintController extends ConstraintController {
    public TrackerConstraintController(StateTracker tracker, int kind) {
        super(tracker, kind);
    }

    public TrackerConstraintController(BatteryTracker tracker) {
        super(tracker, ConstraintKinds.BATTERY_NOT_LOW);
    }
}
