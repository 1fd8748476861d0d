// Stands in for okhttp3.internal.concurrent.TaskRunner under a shortened name: runs the tasks of
// its queues on a thread pool (a.h). The pool runs app.tasks.DispatchTask kind 6, which takes the
// next due task (c), runs it (a) and goes on until none is due.
package gc;

import app.tasks.DispatchTask;

import java.util.LinkedHashSet;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

public final class d_2 {
    /** The thread pool the runner uses. */
    public static final class Backend {
        public final ThreadPoolExecutor h = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L,
                TimeUnit.SECONDS, new SynchronousQueue<>(), runnable -> {
                    Thread thread = new Thread(runnable, "TaskRunner");
                    thread.setDaemon(true);
                    return thread;
                });
    }

    public static final Logger i = Logger.getLogger(d_2.class.getName());
    /** TaskRunner.INSTANCE: the shared runner on its own daemon pool. */
    public static final d_2 h = new d_2(new Backend());

    public final Backend a;
    final LinkedHashSet<c_2> readyQueues = new LinkedHashSet<>();
    private final DispatchTask runnable = new DispatchTask(6, this);

    public d_2(Backend backend) {
        this.a = backend;
    }

    void kick() {
        notifyAll();
        a.h.execute(runnable);
    }

    /**
     * The next task, taken off its queue once its time has come (the caller holds this runner's
     * lock, which the wait releases); null when no queue has a task.
     */
    public a_2 c() {
        while (true) {
            a_2 next = null;
            for (c_2 queue : readyQueues) {
                if (queue.activeTask != null || queue.futureTasks.isEmpty()) {
                    continue;
                }
                a_2 task = queue.futureTasks.get(0);
                if (next == null || task.nextExecuteNanoTime < next.nextExecuteNanoTime) {
                    next = task;
                }
            }
            if (next == null) {
                return null;
            }
            long waitNanos = next.nextExecuteNanoTime - System.nanoTime();
            if (waitNanos <= 0L) {
                next.c.futureTasks.remove(next);
                next.c.activeTask = next;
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
    public static void a(d_2 runner, a_2 task) {
        Thread thread = Thread.currentThread();
        String oldName = thread.getName();
        thread.setName(task.name);
        long delayNanos = -1L;
        try {
            delayNanos = task.a();
        } finally {
            synchronized (runner) {
                c_2 queue = task.c;
                queue.activeTask = null;
                if (queue.futureTasks.isEmpty()) {
                    runner.readyQueues.remove(queue);
                }
            }
            if (delayNanos != -1L) {
                task.c.schedule(task, delayNanos);
            }
            thread.setName(oldName);
        }
    }
}
