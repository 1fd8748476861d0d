// Stands in for okhttp3.internal.concurrent.TaskQueue: an ordered queue of tasks of one runner; a
// queue runs at most one task at a time.
package gc;

import java.util.ArrayList;

public final class TaskQueue {
    public final TaskRunner runner;
    public final String name;
    public final ArrayList<Task> futureTasks = new ArrayList<>();
    public Task activeTask;

    public TaskQueue(TaskRunner runner, String name) {
        this.runner = runner;
        this.name = name;
    }

    /** Queues task to run after delayNanos. */
    public void schedule(Task task, long delayNanos) {
        synchronized (runner) {
            task.queue = this;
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
