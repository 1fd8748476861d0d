// Stand-in for RxJava's SingleObserveOn observer under the name the Wi-Fi screen uses
// (single.ScheduledObserver): the result is handed to the downstream on the given scheduler.
package single;

import java.util.concurrent.atomic.AtomicReference;

import ha.SingleObserver;
import la.Disposable;

public class ScheduledObserver extends AtomicReference<Object> implements SingleObserver, Disposable {

    public final SingleObserver downstream;
    public final ha.g_2 scheduler;

    public ScheduledObserver(SingleObserver downstream, ha.g_2 scheduler) {
        this.downstream = downstream;
        this.scheduler = scheduler;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (compareAndSet(null, d)) downstream.onSubscribe(this);
        else d.dispose();
    }

    @Override
    public void onSuccess(Object value) {
        scheduler.schedule(() -> {
            if (!isDisposed()) downstream.onSuccess(value);
        });
    }

    @Override
    public void onError(Throwable error) {
        scheduler.schedule(() -> {
            if (!isDisposed()) downstream.onError(error);
        });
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
