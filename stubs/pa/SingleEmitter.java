// Stand-in for RxJava's SingleCreate.Emitter (pa.SingleEmitter): onSuccess(value) delivers the
// single result once; get() is DISPOSED after delivery or when the subscriber disposed.
package pa;

import java.util.concurrent.atomic.AtomicReference;

import ha.SingleObserver;
import la.Disposable;

public class SingleEmitter extends AtomicReference<Object> implements Disposable {

    public final SingleObserver downstream;

    public SingleEmitter(SingleObserver downstream) {
        this.downstream = downstream;
    }

    /** onSuccess: delivered at most once, and not after dispose. */
    public void onSuccess(Object value) {
        if (get() == la.DisposableHelper.DISPOSED) return;
        Object previous = getAndSet(la.DisposableHelper.DISPOSED);
        if (previous == la.DisposableHelper.DISPOSED) return;
        if (value == null) {
            downstream.onError(new NullPointerException("onSuccess called with a null value."));
        } else {
            downstream.onSuccess(value);
        }
        if (previous instanceof Disposable) ((Disposable) previous).dispose();
    }

    /** onError: delivered at most once, and not after dispose. */
    public void onError(Throwable error) {
        if (get() == la.DisposableHelper.DISPOSED) return;
        Object previous = getAndSet(la.DisposableHelper.DISPOSED);
        // A late error is dropped here, while RxJava's emitter passes it to RxJavaPlugins.onError.
        if (previous == la.DisposableHelper.DISPOSED) return;
        downstream.onError(error);
        if (previous instanceof Disposable) ((Disposable) previous).dispose();
    }

    @Override
    public void dispose() {
        la.DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == la.DisposableHelper.DISPOSED;
    }
}
