// Stand-in for Tink's Prf (shortened name v9.c_2): h(outputLength, data) computes outputLength bytes
// of pseudo-random output from data.
package v9;

import java.security.GeneralSecurityException;

public interface c_2 {
    byte[] h(int outputLength, byte[] data) throws GeneralSecurityException;
}
