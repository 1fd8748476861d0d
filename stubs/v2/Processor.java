// Stands in for androidx.work.impl.Processor (work-runtime internal) under a shortened name: the
// runs it started (g: the WorkerWrapper of each WorkSpec id, h: the start tokens of each), the
// execution listeners told when a run ends (j, guarded by the lock k) and what a run needs (b the
// context, c the configuration, d the task executor, e the work database); l is its log tag. The
// real WorkManager runs the app's work; this serves the merged classes that name it
// (PostedTask kinds 10 and 11, DispatchTask kind 24, ActionHandler kind 16).
package v2;

import android.content.Context;

import app.consumption.ActionHandler;
import app.coroutines.g0_2;
import app.redes.listeners.PostedTask;

import java.util.ArrayList;
import java.util.HashMap;

public class Processor extends work.WorkContext {
    public static final String l = "Processor";

    public final Context b;
    public final Object c;
    public final a3.TaskExecutorOrTileCache d;
    public final g0_2 e;
    public final HashMap g = new HashMap();
    public final HashMap h = new HashMap();
    public final ArrayList j = executionListeners;
    public final Object k = lock;

    public Processor(Context context, Object configuration, a3.TaskExecutorOrTileCache taskExecutor, g0_2 workDatabase) {
        this.b = context;
        this.c = configuration;
        this.d = taskExecutor;
        this.e = workDatabase;
        this.database = new work.WorkDatabase(workDatabase);
    }

    /** The wrapper of the run of workSpecId, or null when none was started. */
    public Object c(String workSpecId) {
        synchronized (k) {
            return g.get(workSpecId);
        }
    }

    /** Forgets the run of workSpecId and its start tokens; returns its wrapper. */
    public Object b(String workSpecId) {
        synchronized (k) {
            h.remove(workSpecId);
            return g.remove(workSpecId);
        }
    }

    /** StartWorkRunnable (d3.StartWorkRunnable): starts the run the token asks for (PostedTask kind 11). */
    public void startWork(Object token, int runId) {
        new PostedTask(new ActionHandler(this, d), token, null, 11).run();
    }
}
