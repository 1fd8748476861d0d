// Stand-in for RxJava's executor scheduler (scheduling.TaskScheduler): an ha.Scheduler that runs
// each task on an Executor.
package scheduling;

import java.util.concurrent.Executor;

public class TaskScheduler extends ha.Scheduler {

    public final Executor executor;

    public TaskScheduler(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void schedule(Runnable task) {
        executor.execute(task);
    }
}
