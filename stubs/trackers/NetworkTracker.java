// Stands in for WorkManager's NetworkStateTracker: follows the network state (connected, metered,
// roaming).
package trackers;

import android.content.Context;

public final class NetworkTracker extends StateTracker {
    public NetworkTracker(Context context) {
        super(context);
    }
}
