// Stand-in for RxJava's Single (common.Single): subscribeActual subscribes an observer to the
// work, subscribeOn moves the subscription to a scheduler.
package common;

import java.util.concurrent.atomic.AtomicReference;

import ha.SingleObserver;
import la.Disposable;

public abstract class Single {

    /** Subscribes the observer to this single's work. */
    public abstract void subscribeActual(SingleObserver observer);

    /** subscribeOn: the subscription, and so the work, runs on the given scheduler. */
    public Single subscribeOn(ha.Scheduler scheduler) {
        Single source = this;
        return new Single() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                SubscribeOnObserver parent = new SubscribeOnObserver(observer);
                observer.onSubscribe(parent);
                // Unlike RxJava, the scheduled task is not kept: disposing early cancels nothing,
                // and the task just skips subscribing.
                scheduler.schedule(() -> {
                    if (!parent.isDisposed()) source.subscribeActual(parent);
                });
            }
        };
    }

    /** Passes results through; disposing it disposes the upstream work. */
    static final class SubscribeOnObserver extends AtomicReference<Object> implements SingleObserver, Disposable {
        final SingleObserver downstream;

        SubscribeOnObserver(SingleObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (!compareAndSet(null, d)) d.dispose();
        }

        @Override
        public void onSuccess(Object value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable error) {
            downstream.onError(error);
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
}
