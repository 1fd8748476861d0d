// Stands in for okhttp3.internal.concurrent.TaskQueue under a shortened name: an ordered queue of
// tasks of one runner; a queue runs at most one task at a time.
package gc;

import java.util.ArrayList;

public final class c_2 {
    public final d_2 runner;
    public final String name;
    public final ArrayList<a_2> futureTasks = new ArrayList<>();
    public a_2 activeTask;

    public c_2(d_2 runner, String name) {
        this.runner = runner;
        this.name = name;
    }

    /** Queues task to run after delayNanos. */
    public void schedule(a_2 task, long delayNanos) {
        synchronized (runner) {
            task.c = this;
            task.nextExecuteNanoTime = System.nanoTime() + delayNanos;
            int index = 0;
            while (index < futureTasks.size()
                    && futureTasks.get(index).nextExecuteNanoTime <= task.nextExecuteNanoTime) {
                index++;
            }
            futureTasks.add(index, task);
            runner.readyQueues.add(this);
            runner.kick();
        }
    }

    @Override
    public String toString() {
        return name;
    }
}
