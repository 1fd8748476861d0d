// Stand-in for Tink's Prf: compute(outputLength, data) computes outputLength bytes of pseudo-random
// output from data.
package v9;

import java.security.GeneralSecurityException;

public interface Prf {
    byte[] compute(int outputLength, byte[] data) throws GeneralSecurityException;
}
