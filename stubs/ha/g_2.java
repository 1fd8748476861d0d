// Stand-in for RxJava's Scheduler (shortened name ha.g_2): runs a task on its thread(s).
package ha;

public abstract class g_2 {

    /** Runs the task on this scheduler's thread(s). */
    public abstract void schedule(Runnable task);
}
