/*
 * Runnable that carries one of several deferred jobs and does it when an executor or handler runs
 * it, with kind choosing the job. Each case casts target, payload and extra to the types it
 * expects, so the creator has to pair kind with matching objects or the cast throws
 * ClassCastException. The jobs are: delivering a loaded app list to the view model, cancelling
 * work by name, starting emoji metadata loading, binding an icon to a row, ending a view
 * transition, posting cell data, importing towers from a URI or a URL, completing a future from an
 * action or a supplier, and the processor's start and completion steps for work. Kind 11 schedules
 * a kind 10 task as the listener of the future it launches. Any kind without its own case resolves
 * a worker result and stores the reschedule decision in a shared boolean reference.
 */
package app.redes.listeners;

import app.coroutines.RoomDatabase;
import app.coroutines.ProgressDialogs;
import app.coroutines.RoomOpenHelperDelegate;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.BoundLambda;
import androidx.work.impl.WorkDatabase;

import app.account.WorkTask;
import cell.CellData;
import app.consumption.ActionHandler;
import app.coroutines.DispatchTask;
import app.coroutines.MultiTargetHandler;
import app.coroutines.QueryAction;
import app.listeners.ListenerDispatcher;
import app.signal.TaggedHolder;
import app.signal.ui.SignalViewModel;
import app.signal2.TowerImporter;
import common.RowBinding;
import apps.AppViewHolder;

import c3.WorkSpec;
import c3.WorkSpecDao;

import emoji.FontMetadataLoader;

import i.SpecialEffectsInfo;

import androidx.emoji2.text.EmojiCompat;

import q6.WorkerWrapperBuilder;

import u2.ResultFailure;


import work.tasks.ResolutionResetWorkerStatus;
import work.tasks.Resolution;
import work.tasks.WorkerWrapper;
import work.tasks.WorkManagerImpl;
import work.tasks.ResolutionFinished;

import work.model.WorkStateCallable;
import work.tasks.WorkerWrapperLaunchBlock;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.CoroutineContext;

public final class PostedTask implements Runnable {
    /**
     * Values 0 to 11 have their own case; any other value runs the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public final Object payload;

    /**
     * Argument order differs from field order: payload comes second and extra third.
     */
    public PostedTask(Object target, Object payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes kind 5, with cellInfo stored as extra and the cell list as payload.
     */
    public PostedTask(ListenerDispatcher dispatcher, CellData cellInfo, ArrayList cells) {
        kind = 5;
        target = dispatcher;
        extra = cellInfo;
        payload = cells;
    }

    // The kind selects which deferred task this runnable carries out.
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                AppListViewModel viewModel = (AppListViewModel) target;
                ArrayList apps = (ArrayList) payload;
                HashMap labels = (HashMap) extra;
                // apps is assigned and labels merged before applyFilters, which returns early
                // while allApps is null and reads labels for query matching. putAll keeps older
                // labels unless the same package is given again.
                viewModel.allApps = apps;
                viewModel.labels.putAll(labels);
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.applyFilters();
                return;
            }
            case 1: {
                WorkDatabase database = (WorkDatabase) target;
                String name = (String) payload;
                WorkManagerImpl manager = (WorkManagerImpl) extra;
                WorkSpecDao specDao = new WorkSpecDao(database);
                // A blocking query on the work database returns the ids that match name, and each
                // id is then cancelled through the manager one at a time.
                for (String id : (List<String>) ProgressDialogs.performBlocking(specDao.database, true, false, new WorkStateCallable(name, 13))) {
                    d3.CancelWorkRunnable.cancel(manager, id);
                }
                return;
            }
            case 2: {
                c5.LookupContext loader = (c5.LookupContext) target;
                EmojiCompat.MetadataRepoLoaderCallback callback = (EmojiCompat.MetadataRepoLoaderCallback) payload;
                ThreadPoolExecutor executorService = (ThreadPoolExecutor) extra;
                try {
                    emoji.FontConfig config = lc.AuthenticationCallback.createEmojiConfig(loader.context);
                    // A null config throws here, so it takes the same catch path as any other load
                    // error.
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) config.metadataLoader;
                    // The executor is stored while holding the lock on metadataLoader.lock.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executorService;
                    }
                    ((EmojiCompat.MetadataRepoLoader) config.metadataLoader).load(new e1.ExecutorShutdownCallback(callback, executorService));
                } catch (Throwable e) {
                    // Any throwable, including the missing font provider, goes to onFailed, and
                    // the executor is then shut down so it takes no further tasks.
                    callback.onFailed(e);
                    executorService.shutdown();
                }
                return;
            }
            case 3: {
                AppViewHolder adapterViewHolder = (AppViewHolder) target;
                String tag = (String) payload;
                Drawable drawable = (Drawable) extra;
                RowBinding binding = adapterViewHolder.binding;
                // The drawable is applied only while the image view still holds the tag this task
                // was made with. A late result for a row that has been given a new tag does not
                // overwrite the newer image.
                if (tag.equals(((ImageView) binding.imageView).getTag())) {
                    ((ImageView) binding.imageView).setImageDrawable(drawable);
                }
                return;
            }
            case 4: {
                j1.SpecialEffectsController controller = (j1.SpecialEffectsController) target;
                View view = (View) payload;
                SpecialEffectsInfo animationInfo = (j1.AnimationInfo) extra;
                // endViewTransition runs before animationInfo.completeSpecialEffect(), in that order.
                controller.container.endViewTransition(view);
                animationInfo.completeSpecialEffect();
                return;
            }
            case 5: {
                ListenerDispatcher dispatcher = (ListenerDispatcher) target;
                CellData cellInfo = (CellData) extra;
                ArrayList cells = (ArrayList) payload;
                SignalViewModel signalViewModel = (SignalViewModel) dispatcher.target;
                // The signal value is posted before the cell list, both to the view model that the
                // dispatcher points at.
                signalViewModel.signalLiveData.postValue(cellInfo);
                signalViewModel.cellsLiveData.postValue(cells);
                return;
            }
            case 6: {
                TowerImporter importer = (TowerImporter) target;
                Uri uri = (Uri) payload;
                TaggedHolder consumer = (TaggedHolder) extra;
                // try-with-resources closes the stream after the import or after a failure. Errors
                // from opening or importing are posted to the main handler as a DispatchTask with
                // code 20 and the consumer.
                try (InputStream inputStream = importer.context.getContentResolver().openInputStream(uri)) {
                    importer.importTowers(inputStream, consumer);
                } catch (Exception e) {
                    importer.mainHandler.post(new DispatchTask(consumer, 20, e));
                }
                return;
            }
            case 7: {
                TowerImporter importer = (TowerImporter) target;
                String url = (String) payload;
                MultiTargetHandler handler = (MultiTargetHandler) extra;
                HttpURLConnection httpURLConnection = null;
                try {
                    // Connect and read timeouts come from TowerImporter constants.
                    // HttpURLConnection follows redirects only within the same protocol.
                    httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
                    httpURLConnection.setConnectTimeout(TowerImporter.CONNECT_TIMEOUT_MS);
                    httpURLConnection.setReadTimeout(TowerImporter.READ_TIMEOUT_MS);
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.setInstanceFollowRedirects(true);
                    httpURLConnection.connect();
                    final int responseCode = httpURLConnection.getResponseCode();
                    // Any code other than 200, for example 404 or 204, becomes an IOException and
                    // takes the catch path, which posts code 23 with the handler.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        throw new IOException("El servidor respondió con código " + responseCode);
                    }
                    try (InputStream inputStream = httpURLConnection.getInputStream()) {
                        importer.importTowers(inputStream, handler);
                    }
                } catch (Exception e) {
                    importer.mainHandler.post(new DispatchTask(handler, 23, e));
                } finally {
                    // The connection is null when URL parsing or openConnection threw; otherwise
                    // it is released on both success and failure.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                }
                return;
            }
            case 8: {
                AtomicBoolean cancelled = (AtomicBoolean) target;
                CallbackToFutureAdapter.Completer<Object> completer = (CallbackToFutureAdapter.Completer<Object>) payload;
                Function0 action = (Function0) extra;
                // If cancelled is already set, the completer is never completed or failed here.
                // Errors from the action go to completer.setException.
                if (!cancelled.get()) {
                    try {
                        action.invoke();
                        // The action has no result, so the future completes with null.
                        completer.set(null);
                    } catch (Throwable e) {
                        completer.setException(e);
                    }
                }
                return;
            }
            case 9: {
                AtomicBoolean cancelled = (AtomicBoolean) target;
                CallbackToFutureAdapter.Completer<Object> completer = (CallbackToFutureAdapter.Completer<Object>) payload;
                Function0 supplier = (Function0) extra;
                if (!cancelled.get()) {
                    try {
                        // The supplier's return value completes the future; a throw from it fails
                        // the future instead.
                        completer.set(supplier.invoke());
                    } catch (Throwable e) {
                        completer.setException(e);
                    }
                }
                return;
            }
            case 10: {
                v2.Processor processor = (v2.Processor) target;
                ListenableFuture<Object> future = (ListenableFuture<Object>) payload;
                WorkerWrapper wrapper = (WorkerWrapper) extra;
                // Starts true and stays true if future.get throws, so listeners are then told to
                // reschedule.
                boolean reschedule = true;
                try {
                    // This task is added as the future's listener, so it runs after the future is
                    // done and get returns at once.
                    reschedule = (Boolean) future.get();
                } catch (InterruptedException | ExecutionException e) {
                }
                c3.WorkGenerationalId id;
                ArrayList listeners;
                synchronized (processor.lock) {
                    id = xc.LibraryHelpers.generationalId(wrapper.workSpec);
                    String workSpecId = id.workSpecId;
                    // Compares by identity, so a newer wrapper registered under the same spec id
                    // is not removed by an older run finishing.
                    if (processor.getWorkerWrapper(workSpecId) == wrapper) {
                        processor.removeWork(workSpecId);
                    }
                    androidx.work.Logger.get()
                            .debug(v2.Processor.TAG,
                            v2.Processor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    // Listeners are copied under the lock and called after it is released, so a
                    // listener can add or remove listeners, or take the lock, while this loop
                    // runs.
                    listeners = new ArrayList<>(processor.executionListeners);
                }
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((v2.ExecutionListener) listener).onExecuted(id, reschedule);
                }
                return;
            }
            case 11: {
                ActionHandler actionHandler = (ActionHandler) target;
                v2.StartStopToken request = (v2.StartStopToken) payload;
                v2.Processor processor = (v2.Processor) actionHandler.first;
                c3.WorkGenerationalId id = request.id;
                String workSpecId = id.workSpecId;
                ArrayList workSpecs = new ArrayList<>();
                RoomDatabase database = processor.workDatabase;
                WorkTask workTask = new WorkTask(processor, workSpecs, workSpecId);
                // Looks up the spec for workSpecId through the database; the workSpecs list passed
                // to WorkTask is handed to the builder further down.
                WorkSpec workSpec = (WorkSpec) database.s(new QueryAction(0, workTask));
                if (workSpec == null) {
                    // With no stored spec, nothing is started and code 24 with the id is posted to
                    // the task executor.
                    androidx.work.Logger.get().warning(v2.Processor.TAG, "Didn't find WorkSpec for id " + id);
                    ((q0.HandlerExecutor) processor.taskExecutor.e).execute(new DispatchTask(processor, 24, id));
                } else {
                    // Java monitors are reentrant, so taking processor.lock again inside this block
                    // does not deadlock.
                    synchronized (processor.lock) {
                        boolean enqueued;
                        synchronized (processor.lock) {
                            // Enqueued means a worker wrapper is already registered for this spec
                            // id.
                            enqueued = processor.getWorkerWrapper(workSpecId) != null;
                        }
                        if (enqueued) {
                            // startTokens maps each running spec id to its requests, and the first
                            // one's generation decides whether this request may join.
                            Set set = (Set) processor.startTokens.get(workSpecId);
                            // When the generation matches the first queued request, the request joins the
                            // set. Otherwise it goes to code 24 and is not started.
                            if (((v2.StartStopToken) set.iterator().next()).id.generation == id.generation) {
                                set.add(request);
                                androidx.work.Logger.get().debug(v2.Processor.TAG, "Work " + id + " is already enqueued for processing");
                            } else {
                                ((q0.HandlerExecutor) processor.taskExecutor.e).execute(new DispatchTask(processor, 24, id));
                            }
                            return;
                        }
                        // A spec whose generation differs from the id's is not started.
                        if (workSpec.generation != id.generation) {
                            ((q0.HandlerExecutor) processor.taskExecutor.e).execute(new DispatchTask(processor, 24, id));
                            return;
                        }
                        WorkerWrapperBuilder builder = new WorkerWrapperBuilder(processor.context, processor.configuration, processor.taskExecutor, processor, processor.workDatabase, workSpec, workSpecs);
                        WorkerWrapper workerWrapper = new WorkerWrapper(builder);
                        // The launch block runs in a context made of the wrapper's dispatcher plus
                        // a new Job with no parent, and CoroutineStart.DEFAULT schedules it at
                        // once.
                        CoroutineDispatcher dispatcher = (CoroutineDispatcher) workerWrapper.taskExecutor.b;
                        CompletableJob job = JobKt.Job(null);
                        CoroutineContext context = dispatcher.plus(job);
                        WorkerWrapperLaunchBlock block = new WorkerWrapperLaunchBlock(workerWrapper, null, 1);
                        CoroutineStart start = CoroutineStart.DEFAULT;
                        ListenableFuture<Object> future = u2.LibraryFunctions.launchFuture(new org.jsoup.select.LaunchFutureArgs(context, start, block));
                        // A kind 10 task with the processor, the future and the wrapper runs on
                        // the task executor once the future completes.
                        PostedTask onDone = new PostedTask(processor, future, workerWrapper, 10);
                        q0.HandlerExecutor executor = (q0.HandlerExecutor) processor.taskExecutor.e;
                        future.addListener(onDone, executor);
                        // The wrapper and a new token set are registered while the lock is held.
                        // Kind 10 takes the same lock, so it cannot remove the entry before these
                        // puts finish, and a later request for this id sees it as enqueued.
                        processor.workerWrappers.put(workSpecId, workerWrapper);
                        HashSet set2 = new HashSet<>();
                        set2.add(request);
                        processor.startTokens.put(workSpecId, set2);
                    }
                    // Logged after the lock is released, and only when a new wrapper was started.
                    androidx.work.Logger.get().debug(v2.Processor.TAG, v2.Processor.class.getSimpleName() + ": processing " + id);
                }
                return;
            }
            default: {
                Resolution result = (Resolution) target;
                Ref.BooleanRef rescheduleRef = (Ref.BooleanRef) payload;
                WorkerWrapper wrapper = (WorkerWrapper) extra;
                // The checks below go Finished, Failed, Stopped, then ResetWorkerStatus; every
                // branch ends by writing rescheduleRef.element.
                boolean finished = result instanceof ResolutionFinished;
                boolean reschedule = false;
                if (finished) {
                    u2.ListenableWorkerResult workerResult = ((ResolutionFinished) result).result;
                    WorkSpecDao specDao = wrapper.workSpecDao;
                    String workSpecId = wrapper.workSpecId;
                    // The state is read first, before the blocking call on the progress database
                    // for the same id.
                    androidx.work.WorkInfo.State state = specDao.getState(workSpecId);
                    c3.WorkProgressDao progressDao = wrapper.workDatabase.workProgressDao();
                    ProgressDialogs.performBlocking(progressDao.database, false, true, new WorkStateCallable(workSpecId, 6));
                    // With no stored state nothing is changed and the reference gets false.
                    if (state != null) {
                        if (state == androidx.work.WorkInfo.State.RUNNING) {
                            WorkSpec workSpec = wrapper.workSpec;
                            String description = wrapper.workDescription;
                            if (workerResult instanceof u2.ResultSuccess) {
                                String tag = v2.WorkerWrapperLog.TAG;
                                androidx.work.Logger.get().info(tag, "Worker result SUCCESS for " + description);
                                // When workSpec.isPeriodic() is true, wrapper.resetPeriodic() replaces
                                // the SUCCEEDED path.
                                if (workSpec.isPeriodic()) {
                                    wrapper.resetPeriodic();
                                } else {
                                    // The spec is marked SUCCEEDED before its output data is
                                    // stored through the blocking call that follows.
                                    specDao.setState(androidx.work.WorkInfo.State.SUCCEEDED, workSpecId);
                                    androidx.work.Data outputData = ((u2.ResultSuccess) workerResult).outputData;
                                    ProgressDialogs.performBlocking(specDao.database, false, true, new BoundLambda(outputData, 6, workSpecId));
                                    // One timestamp is taken and shared by every dependent
                                    // released in this pass.
                                    long currentTimeMillis = System.currentTimeMillis();
                                    c3.DependencyDao dependencyDao = wrapper.dependencyDao;
                                    for (String dependent : (List<String>) dependencyDao.getDependentWorkIds(workSpecId)) {
                                        // A dependent is released only when it is BLOCKED and the
                                        // blocking query for it returns true. Each one released is
                                        // set to ENQUEUED, stamped and added to
                                        // releasedDependents.
                                        if (specDao.getState(dependent) == androidx.work.WorkInfo.State.BLOCKED
                                                && (Boolean) ProgressDialogs.performBlocking(dependencyDao.database, true, false, new WorkStateCallable(dependent, 2))) {
                                            String enqueueTag = v2.WorkerWrapperLog.TAG;
                                            androidx.work.Logger.get().info(enqueueTag, "Setting status to enqueued for ".concat(dependent));
                                            specDao.setState(androidx.work.WorkInfo.State.ENQUEUED, dependent);
                                            specDao.setLastEnqueueTime(dependent, currentTimeMillis);
                                            wrapper.releasedDependents.add(dependent);
                                        }
                                    }
                                }
                            } else if (!(workerResult instanceof u2.ResultRetry)) {
                                String tag = v2.WorkerWrapperLog.TAG;
                                androidx.work.Logger.get().info(tag, "Worker result FAILURE for " + description);
                                if (workSpec.isPeriodic()) {
                                    wrapper.resetPeriodic();
                                } else {
                                    wrapper.setFailed(workerResult);
                                }
                            } else {
                                String tag = v2.WorkerWrapperLog.TAG;
                                androidx.work.Logger.get().info(tag, "Worker result RETRY for " + description);
                                wrapper.reschedule(-256);
                                // Only a retry result or a non-finished, non-running state sets
                                // the flag to true in this branch.
                                reschedule = true;
                            }
                        } else if (!state.isFinished()) {
                            wrapper.reschedule(-512);
                            reschedule = true;
                        }
                    }
                    rescheduleRef.element = reschedule;
                } else if (result instanceof v2.ResolutionFailed) {
                    // A failed resolution marks the worker failed with a ResultFailure and never
                    // reschedules.
                    WorkerWrapper.setFailed(wrapper, new ResultFailure());
                    rescheduleRef.element = false;
                } else if (result instanceof v2.ResolutionStopped) {
                    // The flag is whatever resetWorkerStatus returns for the given stop reason.
                    rescheduleRef.element = WorkerWrapper.resetWorkerStatus(wrapper, ((v2.ResolutionStopped) result).stopReason);
                } else {
                    if (!(result instanceof ResolutionResetWorkerStatus)) {
                        // Any other Resolution subtype throws NoWhenBranchMatchedException, and
                        // the reference is then left unchanged.
                        throw new NoWhenBranchMatchedException();
                    }
                    // With reschedule set, the flag is whatever resetWorkerStatus(-256) returns;
                    // otherwise the worker is marked failed and the flag stays false.
                    if (((ResolutionResetWorkerStatus) result).reschedule) {
                        reschedule = WorkerWrapper.resetWorkerStatus(wrapper, -256);
                    } else {
                        WorkerWrapper.setFailed(wrapper, new ResultFailure());
                    }
                    rescheduleRef.element = reschedule;
                }
                return;
            }
        }
    }
}
