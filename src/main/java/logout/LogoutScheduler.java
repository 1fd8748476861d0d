package logout;

import android.content.Context;

import app.coroutines.RoomDatabaseBuilder;

/**
 * Entry points other screens use: schedule sets the Wi-Fi auto-logout alarm (the scheduler's
 * own code), databaseBuilder starts building a Room database.
 */
public final class LogoutScheduler {

    private LogoutScheduler() {
    }

    /**
     * triggerAtMillis is passed unchanged to scheduler.LogoutScheduler.scheduleAutoLogout.
     */
    public static void schedule(Context context, long triggerAtMillis) {
        scheduler.LogoutScheduler.scheduleAutoLogout(context, triggerAtMillis);
    }

    /**
     * Returns a new builder on every call; no state is kept here.
     */
    public static RoomDatabaseBuilder databaseBuilder(Context context, Class klass, String name) {
        return new RoomDatabaseBuilder(context, klass, name);
    }
}
