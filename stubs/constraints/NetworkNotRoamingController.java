// Stands in for WorkManager's NetworkNotRoamingController.
package constraints;

import trackers.NetworkTracker;

/**
 * Holds no roaming check itself, unlike WorkManager's class.
 */
public final class NetworkNotRoamingController extends ConstraintController {
    public NetworkNotRoamingController(NetworkTracker tracker) {
        super(tracker, ConstraintKinds.NETWORK_NOT_ROAMING);
    }
}
