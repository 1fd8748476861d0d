// Stands in for androidx.core.os.HandlerCompat under a shortened name: hands on to the real class.
package compat;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class ExecutorCompat {
    private ExecutorCompat() {
    }

    /** A Handler whose messages are asynchronous (not held back by sync barriers). */
    public static Handler createAsyncHandler(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
