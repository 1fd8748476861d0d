// Stand-in for RxJava's DisposableHelper (la.DisposableHelper): DISPOSED marks a disposed
// reference; dispose(ref) swaps it in and disposes what was there.
package la;

import java.util.concurrent.atomic.AtomicReference;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    /** Disposes the held disposable and leaves DISPOSED in its place; false if it was already. */
    public static boolean dispose(AtomicReference<Object> ref) {
        Object current = ref.get();
        if (current == DISPOSED) return false;
        current = ref.getAndSet(DISPOSED);
        if (current == DISPOSED) return false;
        if (current instanceof Disposable) ((Disposable) current).dispose();
        return true;
    }

    @Override
    public void dispose() {
        // the marker itself holds nothing
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
