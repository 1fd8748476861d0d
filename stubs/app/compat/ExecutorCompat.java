// Stands in for androidx.core's ContextCompat.getMainExecutor (app.compat.ExecutorCompat).
package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

public final class ExecutorCompat {

    private ExecutorCompat() {
    }

    public static Executor getMainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}
