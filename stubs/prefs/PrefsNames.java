// Stand-in for androidx.preference.PreferenceManager's name helper under the names the code uses
// (prefs.PrefsNames): the app's default shared preferences file.
package prefs;

import android.content.Context;

import android.preference.PreferenceManager;

public final class PrefsNames {

    private PrefsNames() {
    }

    public static String defaultName(Context context) {
        return PreferenceManager.getDefaultSharedPreferencesName(context);
    }

    public static String fileName(Context context) {
        return defaultName(context);
    }

    public static String getDefaultName(Context context) {
        return defaultName(context);
    }

    public static String prefsFileName(Context context) {
        return defaultName(context);
    }
}
