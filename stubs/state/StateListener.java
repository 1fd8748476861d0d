// Stand-in for androidx.preference.Preference.OnPreferenceChangeListener as the notifications
// screen names it (state.StateListener): true lets the preference take the new value.
package state;

import androidx.preference.Preference;

public interface StateListener extends Preference.OnPreferenceChangeListener {
    boolean onStateChanged(Object newValue);

    @Override
    default boolean onPreferenceChange(Preference preference, Object newValue) {
        return onStateChanged(newValue);
    }
}
