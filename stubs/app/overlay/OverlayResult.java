// Stands in for biometric's BiometricPrompt.AuthenticationResult: the crypto object (data) and how
// the user authenticated (type: -1 unknown, 1 device credential, 2 biometric).
package app.overlay;

public final class OverlayResult {
    public final Object data;
    public final int type;

    public OverlayResult(Object data, int type) {
        this.data = data;
        this.type = type;
    }
}
