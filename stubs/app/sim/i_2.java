// Stand-in for androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback (shortened name
// app.sim.i_2): h() hears that the profile is compressed, o(code, data) hears the install result.
package app.sim;

import androidx.profileinstaller.ProfileInstaller;

public interface i_2 extends ProfileInstaller.DiagnosticsCallback {

    /** onDiagnosticReceived(DIAGNOSTIC_PROFILE_IS_COMPRESSED). */
    void h();

    /** onResultReceived. */
    void o(int code, Object data);

    @Override
    default void onDiagnosticReceived(int code, Object data) {
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            h();
        }
    }

    @Override
    default void onResultReceived(int code, Object data) {
        o(code, data);
    }
}
