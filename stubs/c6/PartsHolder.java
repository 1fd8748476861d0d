// Stands in for a merged class under a shortened name: a holder of two parts a and b with a kind.
// As a Tink Prf (a is a real com.google.crypto.tink.prf.Prf), h computes outputLength pseudo-random
// bytes of data; kind 18 is Glide's decode callbacks for a buffered stream (a) and its wrapper (b).
package c6;

import com.google.crypto.tink.prf.Prf;

import java.security.GeneralSecurityException;

public final class c_2 implements v9.c_2 {
    public final Object a;
    public final int kind;
    public final Object b;

    public c_2(Object a, int kind, Object b) {
        this.a = a;
        this.kind = kind;
        this.b = b;
    }

    @Override
    public byte[] h(int outputLength, byte[] data) throws GeneralSecurityException {
        return ((Prf) a).compute(data, outputLength);
    }
}
