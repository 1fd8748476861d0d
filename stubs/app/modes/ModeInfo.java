// Stands in for androidx.core's MultiWindowModeChangedInfo: whether the activity is in
// multi-window mode.
package app.modes;

public final class ModeInfo {
    public final boolean active;

    public ModeInfo(boolean active) {
        this.active = active;
    }
}
