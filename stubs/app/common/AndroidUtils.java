// Stands in for small library helpers (app.common.AndroidUtils): TooltipCompat.setTooltipText and
// WorkManager's launchOperation (runs an operation on the task executor inside a trace section).
package app.common;

import android.view.View;

import androidx.appcompat.widget.TooltipCompat;

import app.work.WorkTracer;
import app.workutil.CancelWorkCallback;
import app.workutil.SerialTaskExecutor;

public final class AndroidUtils {

    private AndroidUtils() {
    }

    public static void setTooltipText(View view, CharSequence text) {
        TooltipCompat.setTooltipText(view, text);
    }

    public static void launchOperation(WorkTracer tracer, String label, SerialTaskExecutor executor, CancelWorkCallback operation) {
        executor.execute(() -> {
            tracer.begin(label);
            // Errors escape; WorkManager records them in an Operation.
            try {
                operation.run();
            } finally {
                tracer.end();
            }
        });
    }
}
