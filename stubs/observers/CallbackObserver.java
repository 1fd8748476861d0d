// Stand-in for RxJava's ConsumerSingleObserver (observers.CallbackObserver): hands the value or the
// error to one of two ka.Consumer consumers.
package observers;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

import ha.SingleObserver;
import la.Disposable;

public class CallbackObserver extends AtomicReference<Object> implements SingleObserver, Disposable {

    public final ka.Consumer onSuccess;
    public final ka.Consumer onError;

    public <T> CallbackObserver(ka.Consumer<T> onSuccess, ka.Consumer<Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // RxJava also reports a second subscription to RxJavaPlugins; here it is only disposed.
        if (!compareAndSet(null, d)) d.dispose();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object value) {
        lazySet(la.DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(value);
        } catch (Throwable e) {
            util.CommonUtils.throwIfFatal(e);
            // Consumer failures are only logged here, in onError too, where RxJava passes them to
            // RxJavaPlugins.onError.
            Log.e("CallbackObserver", "onSuccess", e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onError(Throwable error) {
        lazySet(la.DisposableHelper.DISPOSED);
        try {
            onError.accept(error);
        } catch (Throwable e) {
            util.CommonUtils.throwIfFatal(e);
            Log.e("CallbackObserver", "onError", e);
        }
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
