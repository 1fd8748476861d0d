// Stands in for androidx.preference.PreferenceGroupAdapter under a shortened name (w1.t_2): a thin
// subclass of the real adapter; k runs its sync (the rows are rebuilt from the preference group).
package w1;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;

public class t_2 extends PreferenceGroupAdapter {

    public t_2(PreferenceGroup preferenceGroup) {
        super(preferenceGroup);
    }

    /** Rebuilds the visible rows after the hierarchy changed (through the real adapter's sync). */
    public void k() {
        onPreferenceHierarchyChange(null);
    }
}
