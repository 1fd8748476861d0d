// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback: onProfileCompressed()
// hears that the profile is compressed, onInstallResult(code, data) hears the install result.
package app.sim;

import androidx.profileinstaller.ProfileInstaller;

public interface ProfileInstallCallback extends ProfileInstaller.DiagnosticsCallback {

    /** onDiagnosticReceived(DIAGNOSTIC_PROFILE_IS_COMPRESSED). */
    void onProfileCompressed();

    /** onResultReceived. */
    void onInstallResult(int code, Object data);

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            onProfileCompressed();
        }
    }

    @Override
    default void onResultReceived(int code, Object data) {
        onInstallResult(code, data);
    }
}
