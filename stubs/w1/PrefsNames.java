// Stands in for androidx.preference's PreferenceManager default-name helper (w1.PrefsNames).
package w1;

import android.content.Context;

/**
 * Name of the app's default preferences file (as PreferenceManager names it).
 */
public final class PrefsNames {

    private PrefsNames() {
    }

    public static String defaultPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
