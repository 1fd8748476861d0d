// Stand-in for androidx.preference.Preference.OnPreferenceClickListener as the settings code names
// it (prefs.PreferenceClickCallback); the settings screens attach it to their preferences.
package prefs;

import androidx.preference.Preference;

public interface PreferenceClickCallback {
    /**
     * Returns void here; the AndroidX listener returns a boolean telling whether the click was
     * handled.
     */
    void onPreferenceClick(Preference preference);
}
