// Stand-in for RxJava's CompositeDisposable (disposables.DisposableSet): holds subscriptions so
// they can be cancelled together.
package disposables;

import java.util.ArrayList;

import la.Disposable;

public class DisposableSet implements Disposable {

    private final ArrayList<Disposable> items = new ArrayList<>();
    private boolean disposed;

    public DisposableSet() {
    }

    /** Adds the subscription; once the set is disposed, it is disposed at once instead. */
    public boolean add(Disposable d) {
        synchronized (this) {
            // A null is stored here; CompositeDisposable's add() throws on null.
            if (!disposed) {
                items.add(d);
                return true;
            }
        }
        d.dispose();
        return false;
    }

    /** Disposes every held subscription and keeps the set usable. */
    public void clear() {
        ArrayList<Disposable> copy;
        synchronized (this) {
            copy = new ArrayList<>(items);
            items.clear();
        }
        for (Disposable d : copy) d.dispose();
    }

    @Override
    public void dispose() {
        synchronized (this) {
            if (disposed) return;
            disposed = true;
        }
        clear();
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
