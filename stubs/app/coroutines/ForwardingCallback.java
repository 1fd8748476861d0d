// Stands in for the Java side of the first commit's MultiTargetHandler (app/coroutines, Kotlin,
// not built): a callback whose kind picks the role. Kind 19 follows the towers download of the
// signal screen: it closes the progress dialog and reports how many towers were imported.
package app.coroutines;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.widget.Toast;

import app.consumption.ServiceRequest;

public class ForwardingCallback {
    public final int kind;
    public final Object target;

    public ForwardingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private Activity activity() {
        return (Activity) ((ServiceRequest) target).activity;
    }

    /** Progress of the import: count towers read so far. */
    public void onLevel(int count) {
        ProgressDialogs.dismiss();
        Toast.makeText(activity(), "Importadas " + count + " radiobases...", Toast.LENGTH_LONG).show();
    }

    /** The import ended with count towers stored; the download prompt is not shown again. */
    public void onError(int count) {
        ProgressDialogs.dismiss();
        Activity activity = activity();
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("tower_download", true).apply();
        Toast.makeText(activity, count + " radiobases actualizadas", Toast.LENGTH_LONG).show();
    }
}
