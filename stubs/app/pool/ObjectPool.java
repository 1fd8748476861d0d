// Stands in for androidx.core's Pools.Pool as Glide's engine uses it: a small pool of reusable
// objects.
package app.pool;

import java.util.ArrayDeque;

public final class ObjectPool {
    public final ArrayDeque<Object> items = new ArrayDeque<>();
    public final int maxSize;

    public ObjectPool(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object acquire() {
        return items.poll();
    }

    public synchronized boolean release(Object item) {
        if (items.size() >= maxSize) return false;
        items.add(item);
        return true;
    }
}
