/*
 * A shared AutoCloseable whose close does nothing, for places that require a resource.
 */
package app.trace;

public final class NoOpCloseable implements AutoCloseable {
	   public static final NoOpCloseable INSTANCE = new NoOpCloseable();

	   @Override
	   public final void close() {
	   }
}
