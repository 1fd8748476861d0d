// Stand-in for WorkManager's WorkerWrapper (work.tasks.WorkExecution): the work being run, its id
// and the store of work states.
package work.tasks;

import work.model.WorkSpec;
import work.model.WorkStateStore;

public final class WorkExecution {
    public final WorkSpec workSpec;
    public final String workSpecId;
    public final WorkStateStore workStateStore;

    public WorkExecution(WorkSpec workSpec, WorkStateStore workStateStore) {
        this.workSpec = workSpec;
        this.workSpecId = workSpec.id;
        this.workStateStore = workStateStore;
    }
}
