/*
 * Saves one session's uuid, username, CSRF value and WLAN IP, plus a start time, to a preferences
 * file opened through EncryptedSharedPreferences, and can read or wipe it. Each call reopens the
 * file through openPrefs, so save, load and clear share no handle. Each method catches every
 * exception and logs it, so a failure shows up only as a skipped write, a null from load or a file
 * left as it was.
 */
package app.elvetix;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import dc.MasterKeyBuilder;
import i2.EncryptedSharedPreferences;
import i2.EncryptedSharedPreferencesEditor;

public abstract class ElvetixSessionStore {

    private static final String TAG = "ElvetixSessionStore";
    private static final String PREFS_FILE = "elvetix_session_v2";

    private static final String KEY_UUID = "uuid";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_CSRF = "csrfhw";
    private static final String KEY_WLAN_IP = "wlanuserip";
    private static final String KEY_START_MS = "session_start_ms";

    /**
     * Public monitor for callers to use; the methods in this class do not synchronize on it
     * themselves.
     */
    public static final Object LOCK = new Object();

    public static void save(Context ctx, ElvetixSession session, long startMs) {
        if (session == null || !session.isValid()) return;
        try {
            EncryptedSharedPreferences prefs = openPrefs(ctx);

            long currentStart = prefs.getLong(KEY_START_MS, 0L);
            // Keeps the first start time: once a positive value is stored, later saves reuse it.
            // For example, a stored 5000 with startMs 9000 stays 5000, while 0 or an absent key
            // falls back to startMs.
            long effectiveStart = currentStart > 0 ? currentStart : startMs;

            EncryptedSharedPreferencesEditor editor = (EncryptedSharedPreferencesEditor) prefs.edit();
            editor.putString(KEY_UUID, session.uuid);
            editor.putString(KEY_USERNAME, session.username);
            editor.putString(KEY_CSRF, session.csrfHw);
            editor.putString(KEY_WLAN_IP, session.wlanUserIp);
            editor.putLong(KEY_START_MS, effectiveStart);
            editor.apply();

            Log.d(TAG, "save: " + session.username + " startMs=" + effectiveStart);
        } catch (Exception e) {
            Log.e(TAG, "save error", e);
        }
    }

    public static ElvetixSession load(Context ctx) {
        try {
            EncryptedSharedPreferences prefs = openPrefs(ctx);
            String uuid = prefs.getString(KEY_UUID, null);
            String username = prefs.getString(KEY_USERNAME, null);
            String csrfHw = prefs.getString(KEY_CSRF, null);
            String wlanIp = prefs.getString(KEY_WLAN_IP, null);

            // Only uuid and username are required, so csrfHw and wlanIp may be null in the
            // returned session, and the stored start time is not read back.
            if (uuid == null || username == null) {
                Log.d(TAG, "load: sin sesión guardada");
                return null;
            }

            Log.d(TAG, "load: " + username);
            return new ElvetixSession(username, uuid, csrfHw, wlanIp);

        } catch (Exception e) {
            Log.e(TAG, "load error", e);
            return null;
        }
    }

    public static void clear(Application application) {
        try {
            EncryptedSharedPreferencesEditor editor = (EncryptedSharedPreferencesEditor) openPrefs(application).edit();
            editor.clear();
            editor.apply();

            Log.d(TAG, "clear: sesión eliminada");
        } catch (Exception e) {
            Log.e(TAG, "clear error", e);
        }
    }

    /**
     * Builds a new master key and opens the file on every call; any exception raised here reaches
     * the caller's catch block.
     */
    public static EncryptedSharedPreferences openPrefs(Context ctx) {
        MasterKeyBuilder masterKey = new MasterKeyBuilder(
                ctx,
                "_androidx_security_master_key_"
        );
        masterKey.setKeyScheme();

        return EncryptedSharedPreferences.create(
                ctx,
                PREFS_FILE,
                masterKey.build()
        );
    }
}
