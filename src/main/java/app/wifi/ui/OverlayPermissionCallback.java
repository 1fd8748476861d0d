/*
 * Receives the result of an activity-result launch and rechecks the draw-over-other-apps
 * permission on the fragment's context. If it is granted, it starts the floating time foreground
 * service and confirms with a snackbar; otherwise it tells the user the permission is required.
 */
package app.wifi.ui;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.minobex.simple.ui.wifi.WifiFragment;
import com.minobex.simple.utils.wifi.services.FloatingTimeService;

public final class OverlayPermissionCallback implements androidx.activity.result.ActivityResultCallback {

    public final WifiFragment fragment;

    public OverlayPermissionCallback(WifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result object is ignored, and only the current permission state decides the branch.
        if (Settings.canDrawOverlays(fragment.requireContext())) {
            Context ctx = fragment.requireContext();
            ctx.startForegroundService(new Intent(ctx, FloatingTimeService.class));
            fragment.showSnackbar("Tiempo flotante activado. Arrástralo hacia abajo para cerrarlo.");
        } else {
            fragment.showSnackbar("Se necesita el permiso de superposición para esta función");
        }
    }
}
