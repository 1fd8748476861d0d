// Stand-in for RxJava's ConsumerSingleObserver under the name the Wi-Fi screen uses
// (observers.CallbackObserver): hands the value or the error to one of two ka.a_2 consumers.
package observers;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import ha.SingleObserver;
import la.Disposable;

public class CallbackObserver extends AtomicReference<Object> implements SingleObserver, Disposable {

    public final ka.a_2 onSuccess;
    public final ka.a_2 onError;

    public CallbackObserver(ka.a_2 onSuccess, ka.a_2 onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!compareAndSet(null, d)) d.dispose();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object value) {
        lazySet(la.a_2.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable e) {
            xc.e_2.v(e);
            Log.e("CallbackObserver", "onSuccess", e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable error) {
        lazySet(la.a_2.DISPOSED);
        try {
            onError.accept(error);
        } catch (Throwable e) {
            xc.e_2.v(e);
            Log.e("CallbackObserver", "onError", e);
        }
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
