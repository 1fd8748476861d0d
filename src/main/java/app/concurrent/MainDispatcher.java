/*
 * Keeps one lazily created dispatcher whose HandlerHolder supplies both the background pool and a
 * main-looper handler. getInstance and postToMain each use double-checked locking, so the instance
 * and the handler are each built once even when threads race.
 */
package app.concurrent;

import android.os.Looper;

import core.TaskExecutor;

public final class MainDispatcher extends TaskExecutor {
    public static volatile MainDispatcher instance;
    public static final DispatchExecutor ioExecutor = new DispatchExecutor(0);
    public final HandlerHolder handlerHolder = new HandlerHolder();

    public static MainDispatcher getInstance() {
        if (instance == null) {
            synchronized (MainDispatcher.class) {
                if (instance == null) {
                    instance = new MainDispatcher();
                }
            }
        }
        return instance;
    }

    public void postToMain(Runnable runnable) {
        HandlerHolder holder = handlerHolder;
        // The handler is made on the first post rather than in the constructor, and the volatile
        // field lets the unlocked check see a fully built handler.
        if (holder.handler == null) {
            synchronized (holder.lock) {
                if (holder.handler == null) {
                    holder.handler = HandlerHolder.createHandler(Looper.getMainLooper());
                }
            }
        }
        holder.handler.post(runnable);
    }

}
