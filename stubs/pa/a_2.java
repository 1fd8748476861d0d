// Stand-in for RxJava's SingleCreate.Emitter (shortened name pa.a_2): c(value) delivers the single
// result once; get() is DISPOSED after delivery or when the subscriber disposed.
package pa;

import java.util.concurrent.atomic.AtomicReference;

import ha.SingleObserver;
import la.Disposable;

public class a_2 extends AtomicReference<Object> implements Disposable {

    public final SingleObserver downstream;

    public a_2(SingleObserver downstream) {
        this.downstream = downstream;
    }

    /** onSuccess: delivered at most once, and not after dispose. */
    public void c(Object value) {
        if (get() == la.a_2.DISPOSED) return;
        Object previous = getAndSet(la.a_2.DISPOSED);
        if (previous == la.a_2.DISPOSED) return;
        if (value == null) {
            downstream.onError(new NullPointerException("onSuccess called with a null value."));
        } else {
            downstream.onSuccess(value);
        }
        if (previous instanceof Disposable) ((Disposable) previous).dispose();
    }

    /** onError: delivered at most once, and not after dispose. */
    public void b(Throwable error) {
        if (get() == la.a_2.DISPOSED) return;
        Object previous = getAndSet(la.a_2.DISPOSED);
        if (previous == la.a_2.DISPOSED) return;
        downstream.onError(error);
        if (previous instanceof Disposable) ((Disposable) previous).dispose();
    }

    @Override
    public void dispose() {
        la.a_2.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == la.a_2.DISPOSED;
    }
}
