// Stands in for Glide's ActiveResources: the resources in use by key, held weakly; collected ones
// arrive in resourceReferenceQueue, cleanupActiveReference forgets one of them.
package y5;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public final class ActiveResources {
    public final HashMap<Object, q6.ResourceWeakReference> activeEngineResources = new HashMap<>();
    public final ReferenceQueue<Object> resourceReferenceQueue = new ReferenceQueue<>();

    /** Drops the entry if it still maps to this collected reference. */
    public synchronized void cleanupActiveReference(q6.ResourceWeakReference ref) {
        // Unlike Glide's, no release is reported.
        if (activeEngineResources.get(ref.key) == ref) {
            activeEngineResources.remove(ref.key);
        }
    }
}
