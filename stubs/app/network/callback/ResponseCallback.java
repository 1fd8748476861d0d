// Stand-in for the OkHttp Callback of the crash-report upload (app.network.callback.ResponseCallback):
// on the logs screen's UI thread it closes the progress dialog, tells how it went and closes the
// screen.
package app.network.callback;

import android.util.Log;
import android.widget.Toast;

import app.coroutines.ProgressDialogs;
import app.network.call.CallWrapper;
import com.minobex.simple.activities.logs.LogsActivity;

public class ResponseCallback {

    public final LogsActivity activity;

    public ResponseCallback(LogsActivity activity) {
        this.activity = activity;
    }

    public void onResponse(CallWrapper call, int code, String body) {
        boolean ok = code >= 200 && code < 300;
        Log.d("ResponseCallback", "crash report → HTTP " + code);
        finish(ok ? "Reporte enviado. ¡Gracias!" : "El servidor rechazó el reporte (HTTP " + code + ")");
    }

    public void onFailure(CallWrapper call, Exception e) {
        Log.w("ResponseCallback", "crash report failed", e);
        finish("No se pudo enviar el reporte: " + e.getMessage());
    }

    private void finish(String message) {
        activity.runOnUiThread(() -> {
            ProgressDialogs.dismiss();
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            activity.finish();
        });
    }
}
