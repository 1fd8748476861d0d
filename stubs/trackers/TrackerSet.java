// Stands in for WorkManager's Trackers: one tracker per device state that a constraint can ask
// for; app.store.RecordStore (kind GLOBAL) builds its checks from them.
package trackers;

import android.content.Context;

public final class TrackerSet {
    public final Context context;
    public final StateTracker chargingTracker;
    public final StateTracker batteryTracker;
    public final StateTracker networkTracker;
    public final StateTracker storageTracker;

    public TrackerSet(Context context) {
        this.context = context.getApplicationContext();
        this.chargingTracker = new StateTracker(context);
        this.batteryTracker = new BatteryTracker(context);
        this.networkTracker = new NetworkTracker(context);
        this.storageTracker = new StateTracker(context);
    }
}
