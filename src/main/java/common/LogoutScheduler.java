package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The auto-logout alarm as the Wi-Fi screen sees it: reschedule recomputes the alarm from the
 * stored limit after it changes.
 */
public final class LogoutScheduler {

    private LogoutScheduler() {
    }

    /**
     * With the limit off or empty the alarm is cancelled; with a limit and a running session the
     * alarm is set at session start plus the limit.
     */
    public static void reschedule(Context context) {
        SharedPreferences prefs = scheduler.LogoutScheduler.prefs(context);
        long duration = prefs.getLong("auto_logout_duration_millis", 0L);
        boolean enabled = prefs.getBoolean("auto_logout_feature_enabled", false);
        long start = prefs.getLong("start_timer", 0L);
        if (!enabled || duration <= 0L || !prefs.getBoolean("running", false) || start <= 0L) {
            scheduler.LogoutScheduler.cancel(context);
            return;
        }
        scheduler.LogoutScheduler.scheduleAutoLogout(context, start + duration);
    }
}
