// Stand-in for the UI-thread steps of the crash-report upload, run on LogsActivity after the report
// server answered (kind 0) or could not be reached (kind 1).
package z3;

import android.widget.Toast;

import com.minobex.simple.activities.logs.LogsActivity;

import app.coroutines.ProgressDialogs;
import app.navigation.MultiCallbackAdapter;

public final class ReportUploadResult implements Runnable {
    public final MultiCallbackAdapter callback;
    public final int kind;

    public ReportUploadResult(MultiCallbackAdapter callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        LogsActivity activity = (LogsActivity) callback.delegate;
        ProgressDialogs.dismiss();
        if (kind == 0) {
            Toast.makeText(activity, "Reporte enviado. ¡Gracias!", Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            Toast.makeText(activity, "No se pudo enviar el reporte", Toast.LENGTH_LONG).show();
        }
    }
}
