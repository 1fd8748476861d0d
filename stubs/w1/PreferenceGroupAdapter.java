// Stands in for androidx.preference.PreferenceGroupAdapter: a thin subclass of the real adapter;
// updatePreferences rebuilds the rows from the preference group.
package w1;

import androidx.preference.PreferenceGroup;

public class PreferenceGroupAdapter extends androidx.preference.PreferenceGroupAdapter {

    public PreferenceGroupAdapter(PreferenceGroup preferenceGroup) {
        super(preferenceGroup);
    }

    /** Rebuilds the visible rows after the hierarchy changed (through the real adapter's sync). */
    public void updatePreferences() {
        onPreferenceHierarchyChange(null);
    }
}
