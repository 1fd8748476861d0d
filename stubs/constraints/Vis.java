// Stands in for WorkManager's NetworkMeteredController under a shortened name.
package constraints;

import trackers.NetworkTracker;

public final class Vis extends TrackerCheck {
    public Vis(NetworkTracker tracker) {
        super(tracker, Checks.NETWORK_METERED);
    }
}
