// Stands in for Kotlin's Ref.ObjectRef as the switch-map transformation names it (app.sync.Mutex).
package app.sync;

/**
 * Holder of the source a switch-map result currently follows (null before the first one).
 */
public final class Mutex {
    public Object element;
}
