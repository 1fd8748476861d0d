/*
 * Detects the end of a phone call by keeping the last phone state in shared preferences and
 * comparing it with each new broadcast. When the state changes from OFFHOOK to IDLE and
 * "ussd_background_sync_enabled" is true, it enqueues a one-time UssdSilentSyncWorker job with
 * "options" set to "MINUTOS" and a 5 second delay.
 */
package com.minobex.simple.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.minobex.simple.worker.UssdSilentSyncWorker;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import u2.OneTimeWorkRequestBuilder;

import w1.DefaultPreferencesName;

public class CallStateReceiver extends BroadcastReceiver {

    private static final String LAST_STATE_KEY = "last_call_state";

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            String nuevoEstado = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (nuevoEstado == null) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(DefaultPreferencesName.of(context), Context.MODE_PRIVATE);
            // Defaults to IDLE, so the first broadcast after install never counts as a call
            // ending.
            String ultimoEstado = prefs.getString(LAST_STATE_KEY, TelephonyManager.EXTRA_STATE_IDLE);
            // Only OFFHOOK followed by IDLE counts; RINGING followed by IDLE, an unanswered call,
            // does not.
            boolean llamadaFinalizada =
                    TelephonyManager.EXTRA_STATE_OFFHOOK.equals(ultimoEstado) &&
                            TelephonyManager.EXTRA_STATE_IDLE.equals(nuevoEstado);

            // Al terminar una llamada, programa una sincronización USSD en segundo plano
            if (llamadaFinalizada) {
                boolean autoSyncEnabled =
                        context.getSharedPreferences(DefaultPreferencesName.of(context), Context.MODE_PRIVATE)
                                .getBoolean("ussd_background_sync_enabled", false);

                if (autoSyncEnabled) {
                    Map<String, Object> values = new LinkedHashMap<>();
                    values.put("options", "MINUTOS");

                    Data inputData = new Data(values);
                    Data.toByteArrayInternalV1(inputData);

                    OneTimeWorkRequestBuilder builder = new OneTimeWorkRequestBuilder(UssdSilentSyncWorker.class);

                    builder.workSpec.input = inputData;
                    builder.workSpec.initialDelay = TimeUnit.SECONDS.toMillis(5);
                    // Rejects a delay that would overflow when added to the current time; with
                    // 5000 ms this trips only if the clock is within 5000 ms of Long.MAX_VALUE.
                    if (Long.MAX_VALUE - System.currentTimeMillis() <= builder.workSpec.initialDelay) {
                        throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
                    }
                    OneTimeWorkRequest request = builder.build();
                    WorkManager.getInstance(context).enqueue(request);
                }
            }

            // The state is stored on every broadcast that carries one, whether or not a call
            // ended; a null state returned earlier without storing anything.
            prefs.edit().putString(LAST_STATE_KEY, nuevoEstado).apply();
        }
    }
}
