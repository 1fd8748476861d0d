// Stands in for kotlin.collections.ArrayDeque under a shortened name: a resizable ring buffer
// (java.util.ArrayDeque does the work), used as the free list of app.trace.FramePool.
package deque;

import java.util.ArrayDeque;

public final class RingDeque<E> extends ArrayDeque<E> {
    public RingDeque(int initialCapacity) {
        super(initialCapacity);
    }
}
