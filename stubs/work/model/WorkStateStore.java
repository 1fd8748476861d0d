// Stand-in for WorkManager's WorkSpecDao (work.model.WorkStateStore): the state and stop reason of
// each work id, on the work database the caller passes along (database).
package work.model;

import java.util.HashMap;
import java.util.Map;

import work.core.WorkState;

public final class WorkStateStore {
    public final Object database;
    final Map<String, WorkState> states = new HashMap<>();
    final Map<String, Integer> stopReasons = new HashMap<>();

    public WorkStateStore(Object database) {
        this.database = database;
    }

    public synchronized WorkState getState(String id) {
        return states.get(id);
    }

    public synchronized void setState(WorkState state, String id) {
        states.put(id, state);
    }

    public synchronized void setStopReason(int reason, String id) {
        stopReasons.put(id, reason);
    }
}
