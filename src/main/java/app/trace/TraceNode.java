/*
 * Base for process and thread nodes: keeps the owning root and its own lock, with volatile clock
 * and batch fields; close does nothing.
 */
package app.trace;

import app.data.ObjectHolder;

public abstract class TraceNode implements AutoCloseable {

	  public final Object lock;
	  public volatile ObjectHolder clock;
	  public volatile FrameBatch batch;
	  public final ProcessRoot owner;

	  public TraceNode(ProcessRoot owner, long id) {
	    this.owner = owner;
	    this.lock = new Object();
	    // created but not stored
	    new ObjectHolder(11);
	  }

	  @Override
	public final void close() {
	  }
}
