/*
 * Restores the auto-logout alarm after a device boot. If the saved time has already passed, it
 * clears the active flag and starts the service at once. Otherwise it reschedules the alarm for
 * the saved time.
 */
package com.minobex.simple.utils.wifi.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.minobex.simple.utils.wifi.services.AutoLogoutService;

import scheduler.LogoutScheduler;

import w1.DefaultPreferencesName;

/**
 * Se dispara al encender el dispositivo.
 * Lee el horario guardado en SharedPreferences y reprograma la alarma.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any broadcast other than boot completion is ignored.
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) return;

        Context appContext = context.getApplicationContext();

        SharedPreferences prefs = appContext.getSharedPreferences(DefaultPreferencesName.of(appContext), Context.MODE_PRIVATE);

        boolean alarmActive = prefs.getBoolean("auto_logout_alarm_active", false);
        if (!alarmActive) return;

        // A missing time defaults to 0, which is always in the past, so an active flag with no
        // saved time starts the service immediately.
        long triggerAtMillis = prefs.getLong("auto_logout_at", 0L);

        // Si la hora ya pasó → lanzar servicio de inmediato
        if (triggerAtMillis <= System.currentTimeMillis()) {
            // Clearing the flag makes a later boot return early instead of starting the service
            // again.
            prefs.edit().putBoolean("auto_logout_alarm_active", false).apply();
            appContext.startForegroundService(new Intent(appContext, AutoLogoutService.class));
        } else {
            // Reprogramar
            LogoutScheduler.scheduleAutoLogout(appContext, triggerAtMillis);
        }
    }
}
