// Stands in for androidx.work.impl.ExecutionListener: told when a run of a WorkSpec has finished
// and whether it must be rescheduled.
package work;

import tasks.WorkId;

public interface ExecutionListener {
    void onExecuted(WorkId id, boolean needsReschedule);
}
