// Stands in for androidx.work.impl.ExecutionListener under a shortened name (v2.a_2): b is told
// when a run ends and whether it must be rescheduled; it is the same listener as
// work.ExecutionListener, so the processor's listener list holds either name.
package v2;

import c3.k_2;

public interface a_2 extends work.ExecutionListener {

    void b(k_2 id, boolean needsReschedule);

    @Override
    default void onExecuted(tasks.WorkId id, boolean needsReschedule) {
        b((k_2) id, needsReschedule);
    }
}
