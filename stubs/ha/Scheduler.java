// Stand-in for RxJava's Scheduler (ha.Scheduler): runs a task on its thread(s).
package ha;

public abstract class Scheduler {

    /** Runs the task on this scheduler's thread(s). */
    public abstract void schedule(Runnable task);
}
