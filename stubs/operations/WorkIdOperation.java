// Stands in for androidx.work.impl.utils.CancelWorkRunnable.forId under a shortened name: cancels
// the work with the given id through the real WorkManager.
package operations;

import java.util.UUID;

import work.WorkManagerImpl;

public final class WorkIdOperation {
    private WorkIdOperation() {
    }

    public static void apply(WorkManagerImpl workManager, String id) {
        workManager.manager.cancelWorkById(UUID.fromString(id));
    }
}
