// Stand-in for a merged posted runnable; kind 14 runs on the signal screen when a tower lookup
// ends without a location (app.wifi.ApiSession.onStop) and tells the user.
package app.coroutines;

import android.app.Activity;
import android.widget.Toast;

import app.wifi.ApiSession;

public final class TowerNotFoundNotice implements Runnable {

    public final int kind;
    public final Object target;

    public TowerNotFoundNotice(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                // 14: the tapped cell is not in the towers database
                Activity activity = (Activity) ((ApiSession) target).delegate;
                Toast.makeText(activity, "No se encontró la ubicación de esta radiobase", Toast.LENGTH_SHORT).show();
        }
    }
}
