// Stands in for Glide's ActiveResources under a shortened name: the resources in use by key, held
// weakly; i is the queue where collected ones arrive, j forgets one of them.
package y5;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public final class b_2 {
    public final HashMap<Object, q6.b_2> activeEngineResources = new HashMap<>();
    public final ReferenceQueue<Object> i = new ReferenceQueue<>();

    /** cleanupActiveReference: drops the entry if it still maps to this collected reference. */
    public synchronized void j(q6.b_2 ref) {
        if (activeEngineResources.get(ref.key) == ref) {
            activeEngineResources.remove(ref.key);
        }
    }
}
