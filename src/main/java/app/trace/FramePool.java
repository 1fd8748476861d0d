/*
 * Prefills a free list with 256 objects made by the factory, each given this pool. The allocation
 * counter is created only when observability is enabled, so otherwise it stays null and the
 * recycler skips it.
 */
package app.trace;

import java.util.concurrent.atomic.AtomicLong;

import app.coroutines.FrameFactory;

import kotlin.collections.ArrayDeque;

public final class FramePool {

    public final FrameFactory factory;
    public final boolean enabled;
    public AtomicLong allocCount;
    public final ArrayDeque freeList;

    public FramePool(boolean withObservability, FrameFactory factory) {
        this.enabled = withObservability;
        this.factory = factory;
        if (enabled) {
        	this.allocCount = new AtomicLong(0);
        }
        this.freeList = new ArrayDeque(256);
        for (int i = 0; i < 256; ++i) {
        	freeList.addLast(this.factory.invoke(this));
        }
     }
}
