// Stand-in for RxJava's SingleObserveOn observer (single.ScheduledObserver): the result is handed to the downstream on the given scheduler.
package single;

import java.util.concurrent.atomic.AtomicReference;

import ha.SingleObserver;
import la.Disposable;

public class ScheduledObserver extends AtomicReference<Object> implements SingleObserver, Disposable {

    public final SingleObserver downstream;
    public final ha.Scheduler scheduler;

    public ScheduledObserver(SingleObserver downstream, ha.Scheduler scheduler) {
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
        // RxJava keeps the scheduled task so dispose cancels it; this stub keeps no handle and
        // checks isDisposed only when the task runs.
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
        la.DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == la.DisposableHelper.DISPOSED;
    }
}
