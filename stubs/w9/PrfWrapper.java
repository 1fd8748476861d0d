// Stand-in for one of Tink's Prf implementations: a thin wrapper of a real
// com.google.crypto.tink.prf.Prf.
package w9;

import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;

public final class PrfWrapper implements v9.Prf {

    public final Prf prf;

    public PrfWrapper(Prf prf) {
        this.prf = prf;
    }

    @Override
    public byte[] compute(int outputLength, byte[] data) throws GeneralSecurityException {
        return prf.compute(data, outputLength);
    }
}
