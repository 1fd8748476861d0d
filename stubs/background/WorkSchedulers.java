// Stand-in for RxJava's Schedulers.io() (background.WorkSchedulers.BACKGROUND): a cached pool of
// daemon threads for blocking network work.
package background;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import scheduling.TaskScheduler;

public final class WorkSchedulers {

    private static final AtomicInteger COUNT = new AtomicInteger();

    public static final TaskScheduler BACKGROUND = new TaskScheduler(Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "RxCachedThreadScheduler-" + COUNT.incrementAndGet());
        t.setDaemon(true);
        return t;
    }));

    private WorkSchedulers() {
    }
}
