// Stands in for androidx.work.impl.ExecutionListener: onExecuted(WorkGenerationalId, ...) is told
// when a run ends and whether it must be rescheduled; it is the same listener as
// work.ExecutionListener, so the processor's listener list holds either kind.
package v2;

import c3.WorkGenerationalId;

public interface ExecutionListener extends work.ExecutionListener {

    void onExecuted(WorkGenerationalId id, boolean needsReschedule);

    @Override
    default void onExecuted(tasks.WorkId id, boolean needsReschedule) {
        onExecuted((WorkGenerationalId) id, needsReschedule);
    }
}
