// Stand-in for RxJava's Single under the name the Wi-Fi screen uses (common.CredentialStore); the
// shortened name also carries the saved Wi-Fi accounts' load/save, which go to
// app.credentials.CredentialStore.
package common;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import ha.SingleObserver;
import la.Disposable;

public abstract class CredentialStore {

    // ── Cuentas guardadas ─────────────────────────────────────────────────────

    public static ArrayList load(Context context) {
        return app.credentials.CredentialStore.load(context);
    }

    public static void save(Context context, ArrayList list) {
        app.credentials.CredentialStore.save(context, list);
    }

    // ── Single ────────────────────────────────────────────────────────────────

    /** Subscribes the observer to this single's work. */
    public abstract void subscribeActual(SingleObserver observer);

    /** subscribeOn: the subscription, and so the work, runs on the given scheduler. */
    public CredentialStore subscribeOn(ha.g_2 scheduler) {
        CredentialStore source = this;
        return new CredentialStore() {
            @Override
            public void subscribeActual(SingleObserver observer) {
                SubscribeOnObserver parent = new SubscribeOnObserver(observer);
                observer.onSubscribe(parent);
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
            la.a_2.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return get() == la.a_2.DISPOSED;
        }
    }
}
