// Stands in for WorkManager's BatteryNotLowTracker: follows whether the battery is not low.
package trackers;

import android.content.Context;

public final class BatteryTracker extends StateTracker {
    public BatteryTracker(Context context) {
        super(context);
    }
}
