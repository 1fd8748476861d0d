// Stands in for WorkManager's ConstraintTracker: follows one device state (charging, storage) for
// the constraint checks of app.store.RecordStore (kind GLOBAL).
package trackers;

import android.content.Context;

/**
 * Holds only the context; WorkManager's ConstraintTracker also reads the state and notifies its
 * listeners.
 */
public class StateTracker {
    public final Context context;

    public StateTracker(Context context) {
        this.context = context.getApplicationContext();
    }
}
