// Stands in for WorkManager's StartStopTokens: runs holds the start/stop token of each running work
// id; tokenFor creates one when absent.
package app.coroutines;

import java.util.HashMap;

import c3.WorkGenerationalId;
import work.tasks.StartStopToken;

public final class StartStopTokens {

    public final HashMap<WorkGenerationalId, StartStopToken> runs = new HashMap<>();

    public StartStopToken tokenFor(WorkGenerationalId id) {
        StartStopToken token = runs.get(id);
        if (token == null) {
            token = new StartStopToken(id);
            runs.put(id, token);
        }
        return token;
    }

    public StartStopToken remove(WorkGenerationalId id) {
        return runs.remove(id);
    }
}
