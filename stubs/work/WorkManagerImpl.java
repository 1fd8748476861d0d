// Stands in for androidx.work.impl.WorkManagerImpl: a thin wrapper of the real WorkManager of the
// process.
package work;

import androidx.work.WorkManager;

public final class WorkManagerImpl {
    public final WorkManager manager;

    public WorkManagerImpl(WorkManager manager) {
        this.manager = manager;
    }
}
