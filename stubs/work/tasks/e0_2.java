// Stands in for androidx.work.impl.WorkerWrapper (work-runtime internal) under a shortened name:
// one run of a work and the state changes its end makes in the work database. a is the WorkSpec,
// c its id, d the task executor (b its coroutine dispatcher), h the database, i/j_2 its WorkSpec
// and dependency DAOs, l the description for logs, n the dependents released by this run.
package work.tasks;

import c3.DependencyDao;
import c3.WorkProgressDao;
import c3.WorkSpec;
import c3.WorkSpecDao;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import q6.WorkerWrapperBuilder;

import u2.b0_2;
import u2.ListenableWorkerResult;
import app.coroutines.ProgressDialogs;

public final class e0_2 {
    public final WorkSpec a;
    public final String c;
    public final a3.TaskExecutorOrTileCache d;
    public final Store h;
    public final WorkSpecDao i;
    public final DependencyDao j_2;
    public final String l;
    public final List n = new ArrayList();
    public final Object context;
    public final List tags;

    public e0_2(WorkerWrapperBuilder builder) {
        this.a = builder.workSpec;
        this.c = a.id;
        this.d = (a3.TaskExecutorOrTileCache) builder.taskExecutor;
        this.h = new Store(builder.database);
        this.i = new WorkSpecDao(builder.database);
        this.j_2 = new DependencyDao(builder.database);
        this.context = builder.context;
        this.tags = builder.tags;
        this.l = "Work [ id=" + c + ", tags={ " + String.join(", ", (List<String>) builder.tags) + " } ]";
    }

    /** A periodic work that ended: queued again for its next period. */
    public void e() {
        i.setState(b0_2.ENQUEUED, c);
        i.setLastEnqueueTime(c, System.currentTimeMillis());
    }

    /** The work failed: it and every work waiting on it (unless cancelled) become FAILED. */
    public void f(ListenableWorkerResult result) {
        LinkedList<String> ids = new LinkedList<>();
        ids.add(c);
        while (!ids.isEmpty()) {
            String id = ids.remove();
            if (i.getState(id) != b0_2.CANCELLED) {
                i.setState(b0_2.FAILED, id);
            }
            ids.addAll(j_2.getDependentWorkIds(id));
        }
    }

    /** Queued again to run later; stopReason says why this run ended (-256 retry, -512 stopped). */
    public void d(int stopReason) {
        i.setState(b0_2.ENQUEUED, c);
        i.setLastEnqueueTime(c, System.currentTimeMillis());
    }

    /** Ends the work as failed with result. */
    public static void a(e0_2 wrapper, ListenableWorkerResult result) {
        wrapper.f(result);
    }

    /** A stopped run: queued again unless the work already finished; true when it was. */
    public static boolean b(e0_2 wrapper, int stopReason) {
        b0_2 state = wrapper.i.getState(wrapper.c);
        if (state != null && !state.a()) {
            wrapper.d(stopReason);
            return true;
        }
        return false;
    }

    /**
     * Runs the work once: only an ENQUEUED work starts (it becomes RUNNING); its worker class is
     * made by WorkManager's default factory from the stored class name and input, and its
     * result is waited for on a thread of its own.
     */
    public work.tasks.b0_2 runWorker() {
        if (i.getState(c) != b0_2.ENQUEUED) {
            return new a0_2(false);
        }
        Object[] row = (Object[]) ProgressDialogs.performBlocking(h.database, true, false, connection -> {
            androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) connection).prepare("SELECT worker_class_name, input, run_attempt_count FROM workspec WHERE id = ?");
            try {
                statement.bindText(1, c);
                return statement.step() ? new Object[]{statement.getText(0), statement.getBlob(1), statement.getLong(2)} : null;
            } finally {
                statement.close();
            }
        });
        if (row == null) {
            return new a0_2(false);
        }
        i.setState(b0_2.RUNNING, c);
        java.util.concurrent.ExecutorService background = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            androidx.work.WorkerParameters parameters = new androidx.work.WorkerParameters(
                    java.util.UUID.fromString(c), androidx.work.Data.fromByteArray((byte[]) row[1]), tags,
                    new androidx.work.WorkerParameters.RuntimeExtras(), (int) (long) (Long) row[2], a.generation, background,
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

    /** The work database as the wrapper reads it: z() is its progress DAO. */
    public static final class Store {
        public final Object database;

        Store(Object database) {
            this.database = database;
        }

        public WorkProgressDao z() {
            return new WorkProgressDao(database);
        }
    }
}
