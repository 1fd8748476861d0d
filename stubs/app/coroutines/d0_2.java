// Stand-in for WorkManager's StartStopTokens map (shortened name app.coroutines.d0_2): a holds the
// token of each running work id; f is tokenFor (created when absent), g is remove.
package app.coroutines;

import java.util.HashMap;

import c3.k_2;
import work.tasks.i_2;

public final class d0_2 {

    public final HashMap<k_2, i_2> a = new HashMap<>();

    /** tokenFor. */
    public i_2 f(k_2 id) {
        i_2 token = a.get(id);
        if (token == null) {
            token = new i_2(id);
            a.put(id, token);
        }
        return token;
    }

    /** remove. */
    public i_2 g(k_2 id) {
        return a.remove(id);
    }
}
