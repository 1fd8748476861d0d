// Stands in for WorkManager's NetworkMeteredController.
package constraints;

import trackers.NetworkTracker;

/**
 * Holds no metered-network check itself, unlike WorkManager's class.
 */
public final class NetworkMeteredController extends ConstraintController {
    public NetworkMeteredController(NetworkTracker tracker) {
        super(tracker, ConstraintKinds.NETWORK_METERED);
    }
}
