package com.minobex.simple.utils.wifi.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.minobex.simple.utils.wifi.services.AutoLogoutService;

import scheduler.LogoutScheduler;

/**
 * Se dispara cuando llega la alarma programada.
 * Lanza AutoLogoutService como servicio en primer plano.
 */
public class AutoLogoutReceiver extends BroadcastReceiver {
    private static final String TAG = "AutoLogoutReceiver";

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.d(TAG, "Alarm recibido, iniciando AutoLogoutService");

        // The next alarm is scheduled before the service starts, so the schedule continues even if
        // starting the service throws.
        LogoutScheduler.scheduleNext(context);

        // Lanzar el servicio de logout
        Intent svc = new Intent(context, AutoLogoutService.class);
        // A foreground service start from a receiver requires the service to call startForeground
        // promptly.
        context.startForegroundService(svc);
    }
}
