// Stands in for androidx.preference's PreferenceManager default-name helper
// (app.preference.PrefsNames).
package app.preference;

import android.content.Context;

public final class PrefsNames {

    private PrefsNames() {
    }

    public static String defaultName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
