// Stands in for androidx.preference's Preference.OnPreferenceChangeListener, reduced to the new
// value (app.preference.StateListener): true keeps the change.
package app.preference;

public interface StateListener {
    boolean onPreferenceChange(Object newValue);
}
