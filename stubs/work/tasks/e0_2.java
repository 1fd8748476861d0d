// Stands in for androidx.work.impl.WorkerWrapper (work-runtime internal) under a shortened name:
// one run of a work and the state changes its end makes in the work database. a is the WorkSpec,
// c its id, d the task executor (b its coroutine dispatcher), h the database, i/j_2 its WorkSpec
// and dependency DAOs, l the description for logs, n the dependents released by this run.
package work.tasks;

import c3.d_2;
import c3.n_2;
import c3.p_2;
import c3.v_2;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import q6.m_2;

import u2.b0_2;
import u2.r_2;

public final class e0_2 {
    public final p_2 a;
    public final String c;
    public final a3.l_2 d;
    public final Store h;
    public final v_2 i;
    public final d_2 j_2;
    public final String l;
    public final List n = new ArrayList();

    public e0_2(m_2 builder) {
        this.a = builder.workSpec;
        this.c = a.a;
        this.d = (a3.l_2) builder.taskExecutor;
        this.h = new Store(builder.database);
        this.i = new v_2(builder.database);
        this.j_2 = new d_2(builder.database);
        this.l = "Work [ id=" + c + ", tags={ " + String.join(", ", (List<String>) builder.tags) + " } ]";
    }

    /** A periodic work that ended: queued again for its next period. */
    public void e() {
        i.h(b0_2.ENQUEUED, c);
        i.g(c, System.currentTimeMillis());
    }

    /** The work failed: it and every work waiting on it (unless cancelled) become FAILED. */
    public void f(r_2 result) {
        LinkedList<String> ids = new LinkedList<>();
        ids.add(c);
        while (!ids.isEmpty()) {
            String id = ids.remove();
            if (i.b(id) != b0_2.CANCELLED) {
                i.h(b0_2.FAILED, id);
            }
            ids.addAll(j_2.a(id));
        }
    }

    /** Queued again to run later; stopReason says why this run ended (-256 retry, -512 stopped). */
    public void d(int stopReason) {
        i.h(b0_2.ENQUEUED, c);
        i.g(c, System.currentTimeMillis());
    }

    /** Ends the work as failed with result. */
    public static void a(e0_2 wrapper, r_2 result) {
        wrapper.f(result);
    }

    /** A stopped run: queued again unless the work already finished; true when it was. */
    public static boolean b(e0_2 wrapper, int stopReason) {
        b0_2 state = wrapper.i.b(wrapper.c);
        if (state != null && !state.a()) {
            wrapper.d(stopReason);
            return true;
        }
        return false;
    }

    /** The work database as the wrapper reads it: z() is its progress DAO. */
    public static final class Store {
        public final Object database;

        Store(Object database) {
            this.database = database;
        }

        public n_2 z() {
            return new n_2(database);
        }
    }
}
