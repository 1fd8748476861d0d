// Stands in for WorkManager's CancelWorkRunnable.cancel (work-runtime internal): a work and every
// work waiting on it are marked CANCELLED unless already finished.
package d3;

import c3.DependencyDao;
import c3.WorkSpecDao;

import java.util.LinkedList;

import androidx.work.WorkInfo;

import work.tasks.WorkManagerImpl;

public final class CancelWorkRunnable {
    private CancelWorkRunnable() {
    }

    /**
     * Only states change here; WorkManager also stops running work and unschedules it.
     */
    public static void cancel(WorkManagerImpl manager, String workSpecId) {
        WorkSpecDao specDao = new WorkSpecDao(manager.workDatabase);
        DependencyDao dependencyDao = new DependencyDao(manager.workDatabase);
        LinkedList<String> ids = new LinkedList<>();
        ids.add(workSpecId);
        while (!ids.isEmpty()) {
            String id = ids.remove();
            WorkInfo.State state = specDao.getState(id);
            if (state != null && !state.isFinished()) {
                specDao.setState(WorkInfo.State.CANCELLED, id);
            }
            ids.addAll(dependencyDao.getDependentWorkIds(id));
        }
    }
}
