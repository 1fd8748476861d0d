// Stands in for androidx.biometric.BiometricManager (app.biometric.BiometricChecker): a thin wrapper
// of the real manager.
package app.biometric;

import androidx.biometric.BiometricManager;

import app.context.PackageInfo;

public final class BiometricChecker {
    public final BiometricManager manager;

    public BiometricChecker(PackageInfo info) {
        this.manager = BiometricManager.from(info.context);
    }

    /** canAuthenticate(authenticators): 0 (BIOMETRIC_SUCCESS) when usable. */
    public int canAuthenticate(int authenticators) {
        return manager.canAuthenticate(authenticators);
    }
}
