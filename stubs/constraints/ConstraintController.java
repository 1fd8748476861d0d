// Stands in for WorkManager's ConstraintController: one constraint (kind, see ConstraintKinds)
// read from one tracker.
package constraints;

import trackers.StateTracker;

public class ConstraintController {
    public final StateTracker tracker;
    public final int kind;

    public ConstraintController(StateTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }
}
