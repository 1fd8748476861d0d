// Stands in for WorkManager's CancelWorkRunnable.cancel (work-runtime internal) under a shortened
// name: a work and every work waiting on it are marked CANCELLED unless already finished.
package d3;

import c3.d_2;
import c3.v_2;

import java.util.LinkedList;

import u2.b0_2;

import work.tasks.s_2;

public final class k_2 {
    private k_2() {
    }

    public static void a(s_2 manager, String workSpecId) {
        v_2 specDao = new v_2(manager.a);
        d_2 dependencyDao = new d_2(manager.a);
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
