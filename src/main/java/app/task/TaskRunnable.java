/*
 * Runnable whose kind picks one of two jobs, with the five Object slots cast to different types
 * per kind. Kind 0 runs a Callable for a TaskRunner under a CancellableTask, turns any failure
 * into an ApiException, drops the task from the runner's active set, and hands the result or error
 * to the runner's callbackExecutor unless the task was cancelled. Any other kind runs a Function0
 * for WorkDatabase2 inside an optional trace section and reports SuccessState or FailureState both
 * to a LiveData and to a ResultSink.
 */
package app.task;

import app.api.ApiException;

import cancel.CancelScope;

import app.client.TaskRunner;

import app.coroutines.DispatchTask;
import app.coroutines.ProgressDialogs;

import kotlin.jvm.functions.Function0;

import app.future.ResultSink;

import app.logging.Logger;

import android.os.Trace;

import androidx.lifecycle.ValueLiveData;
import androidx.lifecycle.MutableValueLiveData;

import app.work.FailureState;
import app.work.SuccessState;
import app.work.WorkDatabase2;

import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object listener;

    public TaskRunnable(Object owner, Object item, Object task, Object callback, Object listener, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.task = task;
        this.callback = callback;
        this.listener = listener;
    }

    public final Object owner;
    public final Object item;
    public final Object task;
    public final Object callback;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TaskRunner owner = (TaskRunner) this.owner;
                CancellableTask item = (CancellableTask) this.item;
                Callable task = (Callable) this.task;
                ResultListener callback = (ResultListener) this.callback;
                ErrorListener listener = (ErrorListener) this.listener;
                // Cancelled before starting: the callable never runs and neither callback is
                // invoked.
                if (item.cancelled) {
                    ((ConcurrentHashMap.KeySetView) owner.activeTasks).remove(item);
                } else {
                    ApiException error = null;
                    Object result = null;
                    // Exposes item as the current cancel scope while call() runs; the finally
                    // removes it even when call() throws.
                    CancelScope.current.set(item);
                    try {
                        try {
                            result = task.call();
                        } catch (ApiException e) {
                            // ApiException passes through unchanged; interruption maps to code
                            // cancelled and any other exception to unexpected_error, each leaving
                            // result null.
                            error = e;
                        } catch (InterruptedException e) {
                            error = new ApiException("Operación cancelada", 0, "cancelled", null, e);
                        } catch (Exception e) {
                            ((Logger) owner.logger).getClass();
                            error = new ApiException("Error inesperado: " + e, 0, "unexpected_error", null, e);
                        }
                    } finally {
                        CancelScope.current.remove();
                    }
                    // done is set before removal, so a cancel() arriving after this returns
                    // without touching job or future.
                    item.done = true;
                    ((ConcurrentHashMap.KeySetView) owner.activeTasks).remove(item);
                    // Cancelada mientras corría: no se despachan ni resultados ni errores.
                    if (!item.cancelled) {
                        if (error != null) {
                            // A missing listener or callback silently drops that outcome.
                            if (listener == null) return;
                            // The outer DispatchTask also holds item, and it runs on
                            // callbackExecutor rather than on this thread.
                            DispatchTask dispatch = new DispatchTask(listener, 14, error);
                            ((Executor) owner.callbackExecutor).execute(new DispatchTask(item, dispatch, 16));
                            return;
                        }
                        if (callback == null) return;
                        DispatchTask dispatch = new DispatchTask(callback, 15, result);
                        ((Executor) owner.callbackExecutor).execute(new DispatchTask(item, dispatch, 16));
                    }
                }
                return;

            default:
                WorkDatabase2 owner2 = (WorkDatabase2) this.owner;
                String label = (String) this.item;
                final Function0 block = (Function0) this.task;
                final ValueLiveData stateData = (MutableValueLiveData) this.callback;
                ResultSink sink = (ResultSink) this.listener;
                owner2.getClass();
                // Read once so the same flag guards both beginSection and endSection, keeping
                // sections balanced.
                final boolean tracing = ProgressDialogs.isTracingEnabled();
                try {
                    if (tracing) {
                        // Trace.beginSection rejects names longer than 127 characters, so a
                        // 200-character label is cut to its first 127.
                        if (label.length() > 127) {
                            label = label.substring(0, 127);
                        }
                        Trace.beginSection(label);
                    }
                    try {
                        block.invoke();

                        SuccessState success = WorkDatabase2.SUCCESS;
                        // State is posted before the sink is set; the return still runs the
                        // finally that ends the trace section.
                        stateData.postValue(success);
                        sink.set(success);
                        return;

                    } catch (Throwable th) {
                        // Catching Throwable routes errors as well as exceptions into FailureState
                        // and the sink.
                        stateData.postValue(new FailureState(th));
                        sink.setError(th);
                    }
                } finally {
                    if (tracing) {
                        Trace.endSection();
                    }
                }
        }
    }
}
