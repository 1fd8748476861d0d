// Stands in for Tink's Aead under a second shortened name: the same thin wrapper of the real
// primitive as i9.a_2 (a encrypts, b decrypts).
package i9;

import com.google.crypto.tink.Aead;

public class AeadCipher extends a_2 {
    public AeadCipher(Aead aead) {
        super(aead);
    }
}
