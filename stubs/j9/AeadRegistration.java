// Stands in for Tink's AeadConfig.register(): registers the real AEAD key managers.
package j9;

import com.google.crypto.tink.aead.AeadConfig;

import java.security.GeneralSecurityException;

public final class AeadRegistration {
    private AeadRegistration() {
    }

    public static void register() {
        try {
            AeadConfig.register();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
