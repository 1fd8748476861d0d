// Stand-in for RxJava's Scheduler under the name the Wi-Fi screen uses (scheduling.TaskScheduler):
// a thin subclass of ha.g_2 built on an Executor.
package scheduling;

import java.util.concurrent.Executor;

public class TaskScheduler extends ha.g_2 {

    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void schedule(Runnable task) {
        executor.execute(task);
    }
}
