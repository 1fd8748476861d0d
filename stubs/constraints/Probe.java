// Stands in for WorkManager's NetworkNotRoamingController under a shortened name.
package constraints;

import trackers.NetworkTracker;

public final class Probe extends TrackerCheck {
    public Probe(NetworkTracker tracker) {
        super(tracker, Checks.NETWORK_NOT_ROAMING);
    }
}
