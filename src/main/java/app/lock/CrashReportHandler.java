/*
 * Turns an uncaught exception into a crash report: the stack trace is passed to LogsActivity as
 * the "bug" extra, then the process ends with status 1.
 */
package app.lock;

import android.content.Intent;
import android.util.Log;

import com.minobex.simple.ServicelApp;
import com.minobex.simple.activities.logs.LogsActivity;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final ServicelApp app;

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        ServicelApp servicelApp = this.app;
        Intent intent = new Intent(servicelApp.getApplicationContext(), LogsActivity.class);
        // Log.getStackTraceString flattens the throwable and its causes to plain text, so the
        // report can travel as a String extra.
        intent.putExtra("bug", Log.getStackTraceString(throwable));
        intent.setFlags(268435456);
        servicelApp.startActivity(intent);
        System.exit(1);
    }

    public CrashReportHandler(ServicelApp servicelApp) {
        this.app = servicelApp;
    }
}
