// Stands in for WorkManager's SettableFuture as an operation completes it: the state on success,
// the error on failure; get waits for one of them.
package app.future;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public final class ResultSink {
    final CountDownLatch done = new CountDownLatch(1);
    volatile Object value;
    volatile Throwable error;

    public boolean set(Object value) {
        if (done.getCount() == 0) return false;
        this.value = value;
        done.countDown();
        return true;
    }

    public boolean setError(Throwable error) {
        if (done.getCount() == 0) return false;
        this.error = error;
        done.countDown();
        return true;
    }

    public Object get() throws InterruptedException, ExecutionException {
        done.await();
        if (error != null) throw new ExecutionException(error);
        return value;
    }
}
