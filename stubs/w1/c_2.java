// Stands in for androidx.preference.PreferenceFragmentCompat under a shortened name: a thin
// subclass of the real class; e0 binds the preference screen to the list (bindPreferences).
package w1;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

public abstract class c_2 extends PreferenceFragmentCompat {
    public void e0() {
        PreferenceScreen screen = getPreferenceScreen();
        if (screen != null) {
            getListView().setAdapter(onCreateAdapter(screen));
            screen.onAttached();
        }
        onBindPreferences();
    }
}
