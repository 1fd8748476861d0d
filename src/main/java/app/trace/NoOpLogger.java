package app.trace;

import core.Logger;

/**
 * Logger that discards everything; one shared INSTANCE suffices because it keeps no state.
 */
public final class NoOpLogger extends Logger {
	   public static final NoOpLogger INSTANCE = new NoOpLogger();

	/**
	 * This method does nothing.
	 */
	@Override
	public final void flush() {
		// Empty implementation
	}

	/**
	 * This method does nothing.
	 */
	@Override
	public final void log(String tag, int level, String msg) {
		// Empty implementation
	}
	}
