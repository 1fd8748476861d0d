// Stands in for okhttp3.internal.concurrent.TaskRunner: runs the tasks of its queues on a thread
// pool (backend.executor). The pool runs app.tasks.DispatchTask kind 6, which takes the next due
// task (awaitTaskToRun), runs it (runTask) and goes on until none is due.
package gc;

import app.tasks.DispatchTask;

import java.util.LinkedHashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class TaskRunner {
    /** The thread pool the runner uses. */
    public static final class Backend {
        public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
                TimeUnit.SECONDS, new SynchronousQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, "TaskRunner");
                    thread.setDaemon(true);
                    return thread;
                });
    }

    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());
    /** TaskRunner.INSTANCE: the shared runner on its own daemon pool. */
    public static final TaskRunner INSTANCE = new TaskRunner(new Backend());

    public final Backend backend;
    final LinkedHashSet<TaskQueue> readyQueues = new LinkedHashSet<>();
    private final DispatchTask runnable = new DispatchTask(6, this);

    public TaskRunner(Backend backend) {
        this.backend = backend;
    }

    void kick() {
        notifyAll();
        backend.executor.execute(runnable);
    }

    /**
     * The next task, taken off its queue once its time has come (the caller holds this runner's
     * lock, which the wait releases); null when no queue has a task.
     */
    public Task awaitTaskToRun() {
        while (true) {
            Task next = null;
            for (TaskQueue queue : readyQueues) {
                if (queue.activeTask != null || queue.futureTasks.isEmpty()) {
                    continue;
                }
                Task task = queue.futureTasks.get(0);
                if (next == null || task.nextExecuteNanoTime < next.nextExecuteNanoTime) {
                    next = task;
                }
            }
            if (next == null) {
                return null;
            }
            long waitNanos = next.nextExecuteNanoTime - System.nanoTime();
            if (waitNanos <= 0L) {
                next.queue.futureTasks.remove(next);
                next.queue.activeTask = next;
                return next;
            }
            try {
                wait(waitNanos / 1000000L, (int) (waitNanos % 1000000L));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
    }

    /** Runs task once and queues it again when it asks to be repeated. */
    public static void runTask(TaskRunner runner, Task task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        long delayNanos = -1L;
        try {
            delayNanos = task.runOnce();
        } finally {
            synchronized (runner) {
                TaskQueue queue = task.queue;
                queue.activeTask = null;
                if (queue.futureTasks.isEmpty()) {
                    runner.readyQueues.remove(queue);
                }
            }
            if (delayNanos != -1L) {
                task.queue.schedule(task, delayNanos);
            }
            thread.setName(oldName);
        }
    }
}
