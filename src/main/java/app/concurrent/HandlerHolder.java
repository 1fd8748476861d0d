package app.concurrent;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

import core.TaskExecutor;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holds the lazily created main Handler and the fixed background pool shared by MainDispatcher.
 */
public final class HandlerHolder extends TaskExecutor {

    public volatile Handler handler;
    
    /**
     * Fixed pool of four threads for background tasks.
     */
    public final ExecutorService executor;
    
    /**
     * Lock object for thread-safe lazy initialization.
     */
    public final Object lock = new Object();
    
    /**
     * The pool has exactly four threads; extra tasks queue instead of spawning threads.
     */
    public HandlerHolder() {
        this.executor = Executors.newFixedThreadPool(4, new NamedThreadFactory());
    }
    
    /**
     * Creates a Handler with compatibility for different Android versions.
     * 
     * @param looper The looper to associate with the handler
     * @return A non-null Handler instance
     */
    public static Handler createHandler(Looper looper) {
        // Android P and above create the asynchronous handler directly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return HandlerCompat.createAsync(looper);
        }
        
        // Fall back to reflection for older versions
        try {
            // Signature of the hidden Handler(Looper, Callback, boolean) constructor; the boolean
            // requests asynchronous messages.
            Class<?>[] constructorParams = new Class<?>[] {
                Looper.class, Handler.Callback.class, boolean.class
            };
            
            return (Handler) Handler.class
                    .getDeclaredConstructor(constructorParams)
                    .newInstance(looper, null, Boolean.TRUE);
            
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If reflection fails, a plain synchronous Handler is returned, so the caller always
            // gets a Handler.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
