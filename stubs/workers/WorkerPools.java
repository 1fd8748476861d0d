// Stand-in for RxJava's Schedulers under the name the Wi-Fi tile uses (workers.WorkerPools): IO is
// the background pool.
package workers;

import background.WorkSchedulers;
import scheduling.TaskScheduler;

public final class WorkerPools {

    public static final TaskScheduler IO = WorkSchedulers.BACKGROUND;

    private WorkerPools() {
    }
}
