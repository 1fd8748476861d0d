// Stands in for androidx.work.impl.WorkerWrapper (work-runtime internal): one run of a work and the
// state changes its end makes in the work database. taskExecutor.b is its coroutine dispatcher;
// releasedDependents are the dependents this run released.
package work.tasks;

import c3.DependencyDao;
import c3.WorkProgressDao;
import c3.WorkSpec;
import c3.WorkSpecDao;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import q6.WorkerWrapperBuilder;

import androidx.work.WorkInfo;
import u2.ListenableWorkerResult;
import app.coroutines.ProgressDialogs;

public final class WorkerWrapper {
    public final WorkSpec workSpec;
    public final String workSpecId;
    public final a3.TaskExecutorOrTileCache taskExecutor;
    public final Store workDatabase;
    public final WorkSpecDao workSpecDao;
    public final DependencyDao dependencyDao;
    public final String workDescription;
    public final List releasedDependents = new ArrayList();
    public final Object context;
    public final List tags;

    public WorkerWrapper(WorkerWrapperBuilder builder) {
        this.workSpec = builder.workSpec;
        this.workSpecId = workSpec.id;
        this.taskExecutor = (a3.TaskExecutorOrTileCache) builder.taskExecutor;
        this.workDatabase = new Store(builder.database);
        this.workSpecDao = new WorkSpecDao(builder.database);
        this.dependencyDao = new DependencyDao(builder.database);
        this.context = builder.context;
        this.tags = builder.tags;
        this.workDescription = "Work [ id=" + workSpecId + ", tags={ " + String.join(", ", (List<String>) builder.tags) + " } ]";
    }

    /** A periodic work that ended: queued again for its next period. */
    public void resetPeriodic() {
        // Unlike WorkManager's resetPeriodic, this neither resets the run attempt count nor raises
        // the period count.
        workSpecDao.setState(WorkInfo.State.ENQUEUED, workSpecId);
        workSpecDao.setLastEnqueueTime(workSpecId, System.currentTimeMillis());
    }

    /** The work failed: it and every work waiting on it (unless cancelled) become FAILED. */
    public void setFailed(ListenableWorkerResult result) {
        // result is ignored here, while WorkManager's WorkerWrapper also stores a failure's output
        // data on the work.
        LinkedList<String> ids = new LinkedList<>();
        ids.add(workSpecId);
        while (!ids.isEmpty()) {
            String id = ids.remove();
            if (workSpecDao.getState(id) != WorkInfo.State.CANCELLED) {
                workSpecDao.setState(WorkInfo.State.FAILED, id);
            }
            ids.addAll(dependencyDao.getDependentWorkIds(id));
        }
    }

    /** Queued again to run later; stopReason says why this run ended (-256 retry, -512 stopped). */
    public void reschedule(int stopReason) {
        // stopReason is not stored here, unlike WorkManager's reschedule, which records it on the
        // work.
        workSpecDao.setState(WorkInfo.State.ENQUEUED, workSpecId);
        workSpecDao.setLastEnqueueTime(workSpecId, System.currentTimeMillis());
    }

    /** Ends the work as failed with result. */
    public static void setFailed(WorkerWrapper wrapper, ListenableWorkerResult result) {
        wrapper.setFailed(result);
    }

    /** A stopped run: queued again unless the work already finished; true when it was. */
    public static boolean resetWorkerStatus(WorkerWrapper wrapper, int stopReason) {
        WorkInfo.State state = wrapper.workSpecDao.getState(wrapper.workSpecId);
        if (state != null && !state.isFinished()) {
            wrapper.reschedule(stopReason);
            return true;
        }
        return false;
    }

    /**
     * Runs the work once: only an ENQUEUED work starts (it becomes RUNNING); its worker class is
     * made by WorkManager's default factory from the stored class name and input, and its
     * result is waited for on a thread of its own.
     */
    public work.tasks.Resolution runWorker() {
        if (workSpecDao.getState(workSpecId) != WorkInfo.State.ENQUEUED) {
            return new ResolutionResetWorkerStatus(false);
        }
        Object[] row = (Object[]) ProgressDialogs.performBlocking(workDatabase.database, true, false, connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT worker_class_name, input, run_attempt_count FROM workspec WHERE id = ?");
            try {
                statement.bindText(1, workSpecId);
                return statement.step() ? new Object[]{statement.getText(0), statement.getBlob(1), statement.getLong(2)} : null;
            } finally {
                statement.close();
            }
        });
        if (row == null) {
            return new ResolutionResetWorkerStatus(false);
        }
        workSpecDao.setState(WorkInfo.State.RUNNING, workSpecId);
        java.util.concurrent.ExecutorService background = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            androidx.work.WorkerParameters parameters = new androidx.work.WorkerParameters(
                    java.util.UUID.fromString(workSpecId), androidx.work.Data.fromByteArray((byte[]) row[1]), tags,
                    new androidx.work.WorkerParameters.RuntimeExtras(), (int) (long) (Long) row[2], workSpec.generation, background,
                    kotlinx.coroutines.Dispatchers.getDefault(),
                    new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(background),
                    new androidx.work.WorkerFactory() {
                        @Override
                        public androidx.work.ListenableWorker createWorker(android.content.Context appContext, String className, androidx.work.WorkerParameters params) {
                            // No custom workers: the default factory builds the class by name.
                            return null;
                        }
                    },
                    (ctx, id, data) -> done(), (ctx, id, info) -> done());
            androidx.work.ListenableWorker worker = parameters.getWorkerFactory()
                    .createWorkerWithDefaultFallback((android.content.Context) context, (String) row[0], parameters);
            if (worker == null) {
                return new v2.ResolutionFailed();
            }
            androidx.work.ListenableWorker.Result result = worker.startWork().get();
            if (result instanceof androidx.work.ListenableWorker.Result.Success) {
                return new ResolutionFinished(new u2.ResultSuccess(new androidx.work.Data(result.getOutputData().getKeyValueMap())));
            }
            if (result instanceof androidx.work.ListenableWorker.Result.Retry) {
                return new ResolutionFinished(new u2.ResultRetry());
            }
            return new ResolutionFinished(new u2.ResultFailure());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new v2.ResolutionStopped(-512);
        } catch (Exception e) {
            return new ResolutionFinished(new u2.ResultFailure());
        } finally {
            background.shutdown();
        }
    }

    private static com.google.common.util.concurrent.ListenableFuture<Void> done() {
        androidx.concurrent.futures.ResolvableFuture<Void> future = androidx.concurrent.futures.ResolvableFuture.create();
        future.set(null);
        return future;
    }

    /** The work database as the wrapper reads it, with its progress DAO. */
    public static final class Store {
        public final Object database;

        Store(Object database) {
            this.database = database;
        }

        public WorkProgressDao workProgressDao() {
            return new WorkProgressDao(database);
        }
    }
}
