// Stands in for WorkManager's ConstraintController under a shortened name: one constraint (kind,
// see Checks) read from one tracker.
package constraints;

import trackers.StateTracker;

public class TrackerCheck {
    public final StateTracker tracker;
    public final int kind;

    public TrackerCheck(StateTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }
}
