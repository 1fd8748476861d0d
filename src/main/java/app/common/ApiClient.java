/*
 * Wraps a Callable in a CancellableTask and submits it to a thread pool. While the Callable runs,
 * the task sits in CancelScope.current so code inside it can find its own handle. Any exception
 * becomes an ApiException. The result or error is then posted to the main looper. Cancellation is
 * checked before the call, after it and again on the main thread, so a cancel at any point stops
 * the listeners.
 */
package app.common;

import android.os.Handler;
import android.os.Looper;

import app.api.ApiException;
import app.task.CancellableTask;
import app.task.ErrorListener;
import app.task.ResultListener;

import cancel.CancelScope;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs store requests off the main thread and delivers the result or the ApiException on the
 * main thread; the returned task can be cancelled, after which no listener fires.
 */
public class ApiClient {
    /**
     * A cached pool makes threads as needed, so a slow request never queues the others behind it.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final CancellableTask enqueue(Callable task, ResultListener onResult, ErrorListener onError) {
        CancellableTask handle = new CancellableTask();
        handle.future = executor.submit(() -> run(handle, task, onResult, onError));
        return handle;
    }

    private void run(CancellableTask handle, Callable task, ResultListener onResult, ErrorListener onError) {
        // Cancelled before a thread picked it up: the Callable never runs and nothing is posted.
        if (handle.cancelled) {
            return;
        }
        Object result = null;
        ApiException error = null;
        // La tarea queda visible para checkCancelled mientras corre
        CancelScope.current.set(handle);
        try {
            result = task.call();
        } catch (ApiException e) {
            error = e;
        } catch (InterruptedException e) {
            // An interrupt is reported with code "cancelled" and status 0, distinct from other
            // failures.
            error = new ApiException("Operación cancelada", 0, "cancelled", null, e);
        } catch (Exception e) {
            error = new ApiException("Error inesperado: " + e, 0, "unexpected_error", null, e);
        } finally {
            // Cleared in finally because pool threads are reused; otherwise the next task on this
            // thread would see a stale handle.
            CancelScope.current.remove();
        }
        // done is set even when the task was cancelled meanwhile.
        handle.done = true;
        if (handle.cancelled) {
            return;
        }
        final Object value = result;
        final ApiException failure = error;
        mainHandler.post(() -> {
            // Checked again because cancel may come after the post but before the main thread runs
            // it.
            if (handle.cancelled) return;
            // A failure goes only to onError; a null result still reaches onResult, and a missing
            // listener is simply skipped.
            if (failure != null) {
                if (onError != null) onError.onError(failure);
            } else if (onResult != null) {
                onResult.onResult(value);
            }
        });
    }
}
