/*
 * Pairs a fixed slot array with a count of slots in use and the pool the recycler returns it to.
 */
package app.trace;

import frames.FrameSlot;

public final class FrameBatch {
	  public volatile int size;
	  public final FrameSlot[] frames;
	  public final FramePool pool;

	  public FrameBatch(FramePool pool, FrameSlot[] frames) {
	    this.pool = pool;
	    this.frames = frames;
	    this.size = 0;
	  }
}
