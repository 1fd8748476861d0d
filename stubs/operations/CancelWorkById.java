// Stands in for androidx.work.impl.utils.CancelWorkRunnable.forId: cancels the work with the given
// id through the real WorkManager.
package operations;

import java.util.UUID;

import work.WorkManagerImpl;

public final class CancelWorkById {
    private CancelWorkById() {
    }

    public static void apply(WorkManagerImpl workManager, String id) {
        workManager.manager.cancelWorkById(UUID.fromString(id));
    }
}
