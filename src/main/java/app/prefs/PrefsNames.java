package app.prefs;

import android.content.Context;

/**
 * Name of the app's default shared preferences file.
 */
public final class PrefsNames {
    private PrefsNames() {
    }

    public static String getDefaultName(Context context) {
        // The package name plus "_preferences", so package "a.b" gives "a.b_preferences".
        return context.getPackageName() + "_preferences";
    }
}
