// Stands in for androidx.preference.PreferenceFragmentCompat as a thin subclass of the real class;
// bindPreferences binds the preference screen to the list.
package w1;

import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

public abstract class BindablePreferenceFragment extends PreferenceFragmentCompat {
    public void bindPreferences() {
        PreferenceScreen screen = getPreferenceScreen();
        if (screen != null) {
            getListView().setAdapter(onCreateAdapter(screen));
            screen.onAttached();
        }
        onBindPreferences();
    }
}
