// Stands in for androidx.work.impl.utils.CancelWorkRunnable.forId: cancels the work with the given
// id through the real WorkManager.
package operations;

import java.util.UUID;

import androidx.work.WorkManager;

public final class CancelWorkById {
    private CancelWorkById() {
    }

    public static void apply(WorkManager workManager, String id) {
        workManager.cancelWorkById(UUID.fromString(id));
    }
}
