// Stands in for androidx.work.impl.Processor (work-runtime internal): the runs it started
// (workerWrappers: the WorkerWrapper of each WorkSpec id, startTokens: the start tokens of each), the
// execution listeners told when a run ends (j, guarded by the lock k; the same objects as the
// inherited executionListeners and lock) and what a run needs. The real WorkManager runs the app's
// work; this serves the merged classes that name it (PostedTask kinds 10 and 11, DispatchTask kind
// 24, ActionHandler kind 16).
package v2;

import android.content.Context;

import app.consumption.ActionHandler;
import app.coroutines.RoomDatabase;
import app.redes.listeners.PostedTask;

import java.util.ArrayList;
import java.util.HashMap;

public class Processor extends work.WorkContext {
    public static final String TAG = "Processor";

    public final Context context;
    public final Object configuration;
    public final a3.TaskExecutorOrTileCache taskExecutor;
    public final RoomDatabase workDatabase;
    public final HashMap workerWrappers = new HashMap();
    public final HashMap startTokens = new HashMap();
    public final ArrayList j = executionListeners;
    public final Object k = lock;

    public Processor(Context context, Object configuration, a3.TaskExecutorOrTileCache taskExecutor, RoomDatabase workDatabase) {
        this.context = context;
        this.configuration = configuration;
        this.taskExecutor = taskExecutor;
        this.workDatabase = workDatabase;
        this.database = new work.WorkDatabase(workDatabase);
    }

    /** The wrapper of the run of workSpecId, or null when none was started. */
    public Object getWorkerWrapper(String workSpecId) {
        synchronized (k) {
            return workerWrappers.get(workSpecId);
        }
    }

    /** Forgets the run of workSpecId and its start tokens; returns its wrapper. */
    public Object removeWork(String workSpecId) {
        synchronized (k) {
            startTokens.remove(workSpecId);
            return workerWrappers.remove(workSpecId);
        }
    }

    /** Called by d3.StartWorkRunnable through reflection: starts the run the token asks for (PostedTask kind 11). */
    public void startWork(Object token, int runId) {
        // The task runs directly on the calling thread and nothing is returned, unlike
        // Processor.startWork, which returns whether the work was enqueued.
        new PostedTask(new ActionHandler(this, taskExecutor), token, null, 11).run();
    }
}
