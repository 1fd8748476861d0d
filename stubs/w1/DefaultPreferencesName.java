// Stand-in for PreferenceManager's getDefaultSharedPreferencesName: the name of the app's default
// shared preferences file.
package w1;

import android.content.Context;

import android.preference.PreferenceManager;

public final class DefaultPreferencesName {

    private DefaultPreferencesName() {
    }

    /** getDefaultSharedPreferencesName. */
    public static String of(Context context) {
        return PreferenceManager.getDefaultSharedPreferencesName(context);
    }
}
