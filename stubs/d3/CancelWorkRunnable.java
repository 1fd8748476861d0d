// Stands in for WorkManager's CancelWorkRunnable.cancel (work-runtime internal) under a shortened
// name: a work and every work waiting on it are marked CANCELLED unless already finished.
package d3;

import c3.DependencyDao;
import c3.WorkSpecDao;

import java.util.LinkedList;

import u2.b0_2;

import work.tasks.WorkManagerImpl;

public final class CancelWorkRunnable {
    private CancelWorkRunnable() {
    }

    public static void a(WorkManagerImpl manager, String workSpecId) {
        WorkSpecDao specDao = new WorkSpecDao(manager.a);
        DependencyDao dependencyDao = new DependencyDao(manager.a);
        LinkedList<String> ids = new LinkedList<>();
        ids.add(workSpecId);
        while (!ids.isEmpty()) {
            String id = ids.remove();
            b0_2 state = specDao.b(id);
            if (state != null && !state.a()) {
                specDao.h(b0_2.CANCELLED, id);
            }
            ids.addAll(dependencyDao.a(id));
        }
    }
}
