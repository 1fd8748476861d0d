// Stands in for Guava's ListenableFuture as concurrent-futures names it (futures.Listener).
package futures;

import java.util.concurrent.Executor;

/**
 * A future that runs listeners when it completes or is cancelled.
 */
public interface Listener {
    void addListener(Runnable listener, Executor executor);
}
