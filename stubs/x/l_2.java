// Stands in for concurrent-futures' CallbackToFutureAdapter.SafeFuture under a shortened name: h is
// the future it shows (get, and a = addListener), wrapping the real ListenableFuture.
package x;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class l_2 {
    public final Delegate h;

    public l_2(ListenableFuture<Object> future) {
        this.h = new Delegate(future);
    }

    public static final class Delegate {
        public final ListenableFuture<Object> future;

        Delegate(ListenableFuture<Object> future) {
            this.future = future;
        }

        public Object get() throws InterruptedException, ExecutionException {
            return future.get();
        }

        public void a(Runnable listener, Executor executor) {
            future.addListener(listener, executor);
        }
    }
}
