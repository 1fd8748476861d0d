package com.minobex.simple.utils.wifi.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.minobex.simple.R;

import app.elvetix.ElvetixResult;
import app.elvetix.ElvetixSession;
import app.elvetix.ElvetixSessionStore;
import app.elvetix.ElvetixSessionTask;
import app.signal.TaggedHolder;
import background.WorkSchedulers;
import mainthread.MainSchedulers;
import observers.CallbackObserver;
import single.CallableSingle;
import single.ScheduledObserver;

/**
 * Servicio en primer plano que cierra la sesión Wi-Fi guardada cuando llega la hora del cierre
 * automático (AutoLogoutReceiver, BootReceiver), y avisa con una notificación.
 */
public class AutoLogoutService extends Service {

    private static final String TAG = "AutoLogoutService";
    public static final String CHANNEL_ID = "auto_logout";
    private static final int NOTIFICATION_ID = 4108;
    private static final int DONE_NOTIFICATION_ID = 4109;

    public boolean running;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        createChannel(this);
        startForeground(NOTIFICATION_ID, notification(this, "Cerrando sesión Wi-Fi…"));
        if (running) return START_NOT_STICKY;
        running = true;

        ElvetixSession session = ElvetixSessionStore.load(getApplicationContext());
        if (session == null || !session.isValid()) {
            Log.d(TAG, "sin sesión guardada");
            finish(null);
            return START_NOT_STICKY;
        }
        // The logout runs on the background pool; the result comes back on the main thread.
        CallbackObserver observer = new CallbackObserver(
                result -> finish((ElvetixResult) result),
                error -> finish(ElvetixResult.loggedOut()));
        new CallableSingle(new ElvetixSessionTask(new TaggedHolder(getApplicationContext()), session, 0))
                .subscribeOn(WorkSchedulers.BACKGROUND)
                .subscribeActual(new ScheduledObserver(observer, MainSchedulers.mainThread()));
        return START_NOT_STICKY;
    }

    /** Clears the local session state (the portal's answer is always a closed session). */
    public void finish(ElvetixResult result) {
        Context app = getApplicationContext();
        ElvetixSessionStore.clear(getApplication());
        SharedPreferences prefs = scheduler.LogoutScheduler.prefs(app);
        prefs.edit()
                .putBoolean("auto_logout_alarm_active", false)
                .remove("start_timer")
                .putBoolean("running", false)
                .apply();
        // The floating timer has nothing left to count.
        stopService(new Intent(app, FloatingTimeService.class));
        if (result != null) {
            Log.d(TAG, "logout: " + result);
            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null)
                nm.notify(DONE_NOTIFICATION_ID, notification(this, "Sesión Wi-Fi cerrada por límite de tiempo"));
        }
        stopForeground(STOP_FOREGROUND_REMOVE);
        stopSelf();
    }

    public static void createChannel(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Cierre automático Wi-Fi",
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    public static Notification notification(Context context, String text) {
        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_wifi_24)
                .setContentTitle("Elvetix")
                .setContentText(text)
                .build();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
