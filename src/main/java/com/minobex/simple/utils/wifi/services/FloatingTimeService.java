package com.minobex.simple.utils.wifi.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.minobex.simple.R;

import java.util.Locale;

import app.elvetix.ElvetixSession;
import app.elvetix.ElvetixSessionStore;
import app.elvetix.ElvetixSessionTask;
import app.signal.TaggedHolder;
import app.tasks.DispatchTask;
import app.ui.floating.FloatingTouchListener;
import background.WorkSchedulers;
import mainthread.MainSchedulers;
import observers.CallbackObserver;
import single.CallableSingle;
import single.ScheduledObserver;

/**
 * Burbuja flotante con el tiempo disponible de la sesión Wi-Fi; cuenta hacia atrás cada segundo.
 * Se arrastra a la zona inferior para cerrarla; un toque abre la app.
 */
public class FloatingTimeService extends Service {

    private static final String TAG = "FloatingTimeService";
    private static final int NOTIFICATION_ID = 4110;
    /** Height of the bottom delete zone, in dp. */
    private static final float DELETE_ZONE_DP = 120f;

    public static FloatingTimeService instance;

    public WindowManager windowManager;
    public View floatingView;
    public TextView timeText;
    public WindowManager.LayoutParams layoutParams;
    public View deleteView;
    public View deleteContainer;
    public boolean touching;
    public boolean overDeleteZone;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public DispatchTask ticker;
    public CallbackObserver timeQuery;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AutoLogoutService.createChannel(this);
        startForeground(NOTIFICATION_ID, AutoLogoutService.notification(this, "Tiempo flotante activo"));

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        floatingView = LayoutInflater.from(this).inflate(R.layout.layout_floating_time, null);
        timeText = floatingView.findViewById(R.id.tvFloatingTime);
        timeText.setText("--:--:--");
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.x = 0;
        layoutParams.y = (int) (120 * getResources().getDisplayMetrics().density);
        try {
            windowManager.addView(floatingView, layoutParams);
        } catch (Exception e) {
            Log.w(TAG, "addView: " + e.getMessage());
        }
        floatingView.setOnTouchListener(new FloatingTouchListener(this));
        queryTime();
        ticker = new DispatchTask(9, this);
        handler.postDelayed(ticker, 1000L);
    }

    /** Asks the portal for the time left of the stored session and shows it. */
    public void queryTime() {
        ElvetixSession session = ElvetixSessionStore.load(getApplicationContext());
        if (session == null || !session.isValid()) return;
        timeQuery = new CallbackObserver(
                time -> {
                    if (timeText != null) timeText.setText((String) time);
                },
                error -> Log.w(TAG, "queryTime: " + ((Throwable) error).getMessage()));
        new CallableSingle(new ElvetixSessionTask(new TaggedHolder(getApplicationContext()), session, 1))
                .subscribeOn(WorkSchedulers.BACKGROUND)
                .subscribeActual(new ScheduledObserver(timeQuery, MainSchedulers.mainThread()));
    }

    /** One second less on the shown H:MM:SS; a placeholder or zero stays as it is. */
    public void updateTime() {
        if (timeText == null) return;
        String[] parts = timeText.getText().toString().split(":");
        if (parts.length != 3) return;
        try {
            long secs = Long.parseLong(parts[0]) * 3600 + Long.parseLong(parts[1]) * 60 + Long.parseLong(parts[2]);
            if (secs <= 0) return;
            secs--;
            timeText.setText(String.format(Locale.US, "%d:%02d:%02d", secs / 3600, (secs / 60) % 60, secs % 60));
        } catch (NumberFormatException e) {
            // "--:--:--" while the time is unknown
        }
    }

    /** True when rawY lies in the delete zone at the bottom of the screen. */
    public static boolean isInDeleteZone(FloatingTimeService service, float rawY) {
        float density = service.getResources().getDisplayMetrics().density;
        int height = service.getResources().getDisplayMetrics().heightPixels;
        return rawY >= height - DELETE_ZONE_DP * density;
    }

    /** Takes the delete target off the screen; the next drag shows it again. */
    public void removeDeleteView() {
        if (deleteView != null) {
            try {
                if (deleteView.isAttachedToWindow()) windowManager.removeView(deleteView);
            } catch (Exception ignored) {
            }
        }
        deleteView = null;
        deleteContainer = null;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (timeQuery != null) timeQuery.dispose();
        removeDeleteView();
        if (floatingView != null && floatingView.isAttachedToWindow()) {
            try {
                windowManager.removeView(floatingView);
            } catch (Exception ignored) {
            }
        }
        floatingView = null;
        timeText = null;
        if (instance == this) instance = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
