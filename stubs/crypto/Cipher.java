// Stands in for Tink's Aead primitive as the key code names it (crypto.Cipher).
package crypto;

import java.security.GeneralSecurityException;

/**
 * Encrypts data with associated data.
 */
public interface Cipher {
    Object encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException;
}
