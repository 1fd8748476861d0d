package logout;

import android.content.Context;

import app.coroutines.b0_2;

/**
 * Entry points other screens use: schedule sets the Wi-Fi auto-logout alarm (the scheduler's
 * own code), databaseBuilder starts building a Room database.
 */
public final class LogoutScheduler {

    private LogoutScheduler() {
    }

    public static void schedule(Context context, long triggerAtMillis) {
        scheduler.LogoutScheduler.scheduleAutoLogout(context, triggerAtMillis);
    }

    public static b0_2 databaseBuilder(Context context, Class klass, String name) {
        return new b0_2(context, klass, name);
    }
}
