// Stands in for Glide's ActiveResources.ResourceWeakReference: a weak reference to a resource in
// use, remembering the key it is stored under.
package q6;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ResourceWeakReference extends WeakReference<Object> {
    /**
     * Keeps only the key; Glide's also keeps isCacheable and a strong resource reference.
     */
    public final Object key;

    public ResourceWeakReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
