package app.callback;

import android.util.Log;

import app.api.ApiException;
import app.task.ErrorListener;
import app.task.ResultListener;

/**
 * Callback for requests whose outcome the screen does not show (kind 26 success, 27 error); the
 * outcome is only logged.
 */
public final class ResultCallback implements ResultListener, ErrorListener {
    public final int kind;

    public ResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        // The result object itself is not used.
        Log.d("Tienda", "Solicitud completada (" + kind + ")");
    }

    @Override
    public void onError(ApiException error) {
        // Only the error code is logged, not the message.
        Log.d("Tienda", "Solicitud fallida (" + kind + "): " + error.errorCode);
    }
}
