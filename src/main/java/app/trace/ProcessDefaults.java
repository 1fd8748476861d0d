/*
 * Holds a single static ObjectHolder shared as the default clock.
 */
package app.trace;

import app.data.ObjectHolder;

public abstract class ProcessDefaults {
	public static final ObjectHolder defaultClock = new ObjectHolder(11);
}
