// Stand-in for Tink's Aead (shortened name i9.a_2): a thin wrapper of the real primitive; a
// encrypts and b decrypts, both with associated data.
package i9;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;

public class a_2 {
    public final Aead aead;

    public a_2(Aead aead) {
        this.aead = aead;
    }

    public byte[] a(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        return aead.encrypt(plaintext, associatedData);
    }

    public byte[] b(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        return aead.decrypt(ciphertext, associatedData);
    }
}
