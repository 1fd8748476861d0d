// Stands in for WorkManager's Tracer (app.work.WorkTracer): trace sections around operations.
package app.work;

import android.os.Trace;

public final class WorkTracer {

    public void begin(String label) {
        Trace.beginSection(label.length() > 127 ? label.substring(0, 127) : label);
    }

    public void end() {
        Trace.endSection();
    }
}
