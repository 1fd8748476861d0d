// Stands in for androidx.work.impl.WorkManagerImpl (app.workimpl.WorkManagerImpl): a thin wrapper of
// the real WorkManager with the configuration's tracer and the serial task executor.
package app.workimpl;

import android.content.Context;

import androidx.work.WorkManager;

import app.work.ExistingPeriodicWorkPolicy;
import app.work.PeriodicWorkRequest;
import app.work.WorkTracer;
import app.workutil.SerialTaskExecutor;

public final class WorkManagerImpl {

    /** The configuration as callers read it. */
    public static final class Configuration {
        public final WorkTracer tracer = new WorkTracer();
    }

    /** The task executor as callers read it. */
    public static final class TaskExecutor {
        public final Object serialExecutor = new SerialTaskExecutor();
    }

    private static WorkManagerImpl instance;

    public final WorkManager workManager;
    public final Configuration configuration = new Configuration();
    public final TaskExecutor taskExecutor = new TaskExecutor();

    private WorkManagerImpl(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerImpl(WorkManager.getInstance(context.getApplicationContext()));
        }
        return instance;
    }

    public void enqueueUniquePeriodicWork(String name, ExistingPeriodicWorkPolicy policy, PeriodicWorkRequest request) {
        workManager.enqueueUniquePeriodicWork(name, policy.real(), request.request);
    }
}
