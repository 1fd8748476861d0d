/*
 * Cancel handle shared between TaskRunnable and callers of cancel(): setting cancelled also
 * cancels any attached HttpCall and cancels any Future, interrupting it if running; volatile
 * fields let each thread see the other's writes.
 */
package app.task;

import cancel.CancelScope;

import app.http.HttpCall;

import java.util.concurrent.Future;

public final class CancellableTask implements CancelScope {
    public volatile boolean cancelled;
    public volatile boolean done;
    public volatile HttpCall job;
    public volatile Future<?> future;

    // Ya terminada no hay nada que cancelar.
    @Override
    public final void cancel() {
        if (done) return;
        cancelled = true;
        HttpCall current = job;
        if (current != null) current.cancel();
        Future<?> pending = future;
        if (pending != null) pending.cancel(true);
    }
}
