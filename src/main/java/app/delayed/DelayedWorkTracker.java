/*
 * Holds the collaborators for delayed work (an immediate scheduler, a runnable scheduler and a
 * clock) plus a map that starts empty, all set once in the constructor.
 */
package app.delayed;

import java.util.HashMap;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.Scheduler;

public final class DelayedWorkTracker {
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler immediateScheduler;
    public final RunnableScheduler runnableScheduler;
    public final Clock clock;

    /**
     * Raw-typed map, so its keys and values are plain Object; it is created empty here.
     */
    public final HashMap runnables;

    public DelayedWorkTracker(Scheduler immediateScheduler, RunnableScheduler runnableScheduler, Clock clock) {
        this.immediateScheduler = immediateScheduler;
        this.runnableScheduler = runnableScheduler;
        this.clock = clock;
        runnables = new HashMap<>();
    }
}
