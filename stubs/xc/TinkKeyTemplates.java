// Stands in for Tink's KeyTemplates.get(name): the real template of that name.
package xc;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeyTemplates;

import java.security.GeneralSecurityException;

public final class TinkKeyTemplates {
    private TinkKeyTemplates() {
    }

    public static KeyTemplate templateFor(String name) {
        try {
            return KeyTemplates.get(name);
        } catch (GeneralSecurityException e) {
            // Unknown names throw IllegalArgumentException, not GeneralSecurityException.
            throw new IllegalArgumentException(e);
        }
    }
}
