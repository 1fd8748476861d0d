// Stand-in for WorkManager's tracing helper of API 29 (work.trace.TraceApi29): ends an async trace
// section with the real android.os.Trace.
package work.trace;

import android.os.Trace;

public final class TraceApi29 {
    private TraceApi29() {
    }

    public static void endAsyncSection(int cookie, String sectionName) {
        Trace.endAsyncSection(sectionName, cookie);
    }
}
