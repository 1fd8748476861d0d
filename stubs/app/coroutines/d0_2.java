// Stand-in for WorkManager's StartStopTokens map (shortened name app.coroutines.d0_2): a holds the
// token of each running work id; f is tokenFor (created when absent), g is remove.
package app.coroutines;

import java.util.HashMap;

import c3.WorkGenerationalId;
import work.tasks.StartStopToken;

public final class d0_2 {

    public final HashMap<WorkGenerationalId, StartStopToken> a = new HashMap<>();

    /** tokenFor. */
    public StartStopToken f(WorkGenerationalId id) {
        StartStopToken token = a.get(id);
        if (token == null) {
            token = new StartStopToken(id);
            a.put(id, token);
        }
        return token;
    }

    /** remove. */
    public StartStopToken g(WorkGenerationalId id) {
        return a.remove(id);
    }
}
