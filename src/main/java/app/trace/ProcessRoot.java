/*
 * Base for process roots: supplies the lock and initialized flag that ProcessResolver uses, and on
 * close resets the recycler's shared counter.
 */
package app.trace;

import app.coroutines.FrameFactory;

public abstract class ProcessRoot implements AutoCloseable {
    public final Object lock;
    public volatile boolean initialized = false;

    public ProcessRoot(FrameFactory frameFactory) {
        FrameRecycler recycler = FrameRecycler.INSTANCE;
        this.lock = new Object();
    }
    
	@Override
	public final void close() {
		FrameRecycler.INSTANCE.close();
	}
}
