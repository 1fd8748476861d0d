// Stand-in for androidx.preference.PreferenceManager's name helper (shortened name w1.v_2): the
// name of the app's default shared preferences file.
package w1;

import android.content.Context;

import android.preference.PreferenceManager;

public final class v_2 {

    private v_2() {
    }

    /** getDefaultSharedPreferencesName. */
    public static String a(Context context) {
        return PreferenceManager.getDefaultSharedPreferencesName(context);
    }
}
