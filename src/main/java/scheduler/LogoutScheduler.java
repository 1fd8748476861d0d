package scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import com.minobex.simple.utils.wifi.broadcast.AutoLogoutReceiver;

import app.coroutines.RoomDatabaseBuilder;

/**
 * Alarma del cierre automático de la sesión Wi-Fi. La hora se guarda en las preferencias por
 * defecto ("auto_logout_alarm_active", "auto_logout_at") para que BootReceiver la reprograme tras
 * un reinicio. It also carries Room's databaseBuilder, which the USSD database uses.
 */
public final class LogoutScheduler {

    private static final String TAG = "LogoutScheduler";
    /**
     * Fixed request code: every call builds the same PendingIntent, so a new schedule replaces the
     * old alarm and cancel finds it.
     */
    private static final int REQUEST_CODE = 4107;

    private LogoutScheduler() {
    }

    /** Room.databaseBuilder: starts building the named database of the given class. */
    public static RoomDatabaseBuilder databaseBuilder(Context context, Class klass, String name) {
        return new RoomDatabaseBuilder(context, klass, name);
    }

    /** Sets the alarm for triggerAtMillis and stores it as the active one. */
    public static void scheduleAutoLogout(Context context, long triggerAtMillis) {
        Context app = context.getApplicationContext();
        // The time is stored before the alarm is set, so it stays known for a later reschedule
        // even when no AlarmManager is available.
        prefs(app).edit()
                .putBoolean("auto_logout_alarm_active", true)
                .putLong("auto_logout_at", triggerAtMillis)
                .apply();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (am == null) return;
        PendingIntent pi = pendingIntent(app);
        // Exact when the app may; otherwise the system may shift it a little.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || am.canScheduleExactAlarms()) {
            // RTC_WAKEUP with AllowWhileIdle fires on wall-clock time and also while the device is
            // idle.
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pi);
        } else {
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pi);
        }
        Log.d(TAG, "scheduleAutoLogout: " + triggerAtMillis);
    }

    /**
     * Called when the alarm fires: an alarm delivered before its stored time is set again for that
     * time; otherwise the stored alarm is used up and no longer active.
     */
    public static void scheduleNext(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences prefs = prefs(app);
        long at = prefs.getLong("auto_logout_at", 0L);
        // The one-second margin treats an alarm fired on time or just early as used up: stored 10
        // 000, now 9 500 gives 10 000 > 10 500, false. Now 8 000 sets it again.
        if (prefs.getBoolean("auto_logout_alarm_active", false) && at > System.currentTimeMillis() + 1000L) {
            scheduleAutoLogout(app, at);
        } else {
            // Only the active flag is cleared; the stored time is kept.
            prefs.edit().putBoolean("auto_logout_alarm_active", false).apply();
        }
    }

    /** Cancels the alarm and forgets the stored time. */
    public static void cancel(Context context) {
        Context app = context.getApplicationContext();
        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        if (am != null) am.cancel(pendingIntent(app));
        // The time key is removed, so scheduleNext later reads 0 and never sets it again.
        prefs(app).edit()
                .putBoolean("auto_logout_alarm_active", false)
                .remove("auto_logout_at")
                .apply();
        Log.d(TAG, "cancel");
    }

    public static SharedPreferences prefs(Context context) {
        // Opens the default preferences file by name, the file getDefaultSharedPreferences uses,
        // so BootReceiver reads the same values.
        return context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context),
                Context.MODE_PRIVATE);
    }

    private static PendingIntent pendingIntent(Context app) {
        Intent intent = new Intent(app, AutoLogoutReceiver.class);
        // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and up;
        // FLAG_UPDATE_CURRENT keeps a single intent for the request code.
        return PendingIntent.getBroadcast(app, REQUEST_CODE, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
