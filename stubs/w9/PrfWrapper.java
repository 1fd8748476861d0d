// Stand-in for one of Tink's Prf implementations (shortened name w9.a_2): a thin wrapper of a real
// com.google.crypto.tink.prf.Prf.
package w9;

import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;

public final class a_2 implements v9.c_2 {

    public final Prf prf;

    public a_2(Prf prf) {
        this.prf = prf;
    }

    @Override
    public byte[] h(int outputLength, byte[] data) throws GeneralSecurityException {
        return prf.compute(data, outputLength);
    }
}
