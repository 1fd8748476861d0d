// Stands in for a merged class: a holder of two parts (first and second) with a kind. As a Tink Prf
// (first is a real com.google.crypto.tink.prf.Prf), compute gives outputLength pseudo-random bytes
// of data; kind 18 is Glide's decode callbacks for a buffered stream (first) and its wrapper
// (second).
package c6;

import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;

public final class PartsHolder implements v9.Prf {
    public final Object first;
    public final int kind;
    public final Object second;

    public PartsHolder(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public byte[] compute(int outputLength, byte[] data) throws GeneralSecurityException {
        return ((Prf) first).compute(data, outputLength);
    }
}
