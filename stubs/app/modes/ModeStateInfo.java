// Stands in for androidx.core's PictureInPictureModeChangedInfo: whether the activity is in
// picture-in-picture mode.
package app.modes;

public final class ModeStateInfo {
    public final boolean active;

    public ModeStateInfo(boolean active) {
        this.active = active;
    }
}
