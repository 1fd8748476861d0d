// Stand-in for an ActivityResultCallback lambda (callbacks.ResultHandler); kind 26 is the Wi-Fi
// tab's notification-permission request, whose answer is only logged (the auto logout works either
// way, only its notice needs the permission).
package callbacks;

import android.util.Log;

public class ResultHandler implements androidx.activity.result.ActivityResultCallback {

    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        Log.d("ResultHandler", "kind " + kind + ": permiso concedido=" + result);
    }
}
