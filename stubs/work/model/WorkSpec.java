// Stand-in for WorkManager's WorkSpec (work.model.WorkSpec): the fields the run check reads and the
// next-run time WorkManager computes from them (backoff for retries, interval for periodic work,
// initial delay otherwise).
package work.model;

import work.core.WorkState;

public final class WorkSpec {
    public static final long MAX_BACKOFF_MILLIS = 5 * 60 * 60 * 1000L;

    public final String id;
    public WorkState state = WorkState.ENQUEUED;
    public int runAttemptCount;
    public long initialDelay;
    public long intervalDuration;
    public long lastEnqueueTime;
    public long backoffDelayDuration = 30000L;
    public boolean linearBackoff;

    public WorkSpec(String id) {
        this.id = id;
    }

    public boolean isPeriodic() {
        return intervalDuration != 0L;
    }

    /** When the work may run next, in wall-clock millis. */
    public long nextRunTime() {
        if (state == WorkState.ENQUEUED && runAttemptCount > 0) {
            long delay = linearBackoff
                    ? backoffDelayDuration * runAttemptCount
                    : (long) Math.scalb((float) backoffDelayDuration, runAttemptCount - 1);
            return lastEnqueueTime + Math.min(MAX_BACKOFF_MILLIS, delay);
        }
        if (isPeriodic()) {
            return lastEnqueueTime == 0L ? System.currentTimeMillis() + initialDelay : lastEnqueueTime + intervalDuration;
        }
        return (lastEnqueueTime == 0L ? System.currentTimeMillis() : lastEnqueueTime) + initialDelay;
    }
}
