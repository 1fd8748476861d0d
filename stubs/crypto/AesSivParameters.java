// Stand-in for Tink's AesSivParameters as the code names it (crypto.AesSivParameters): builds the
// real parameters from the key size and variant.
package crypto;

import com.google.crypto.tink.daead.AesSivParameters.Builder;

import java.security.GeneralSecurityException;

public final class AesSivParameters {
    public final com.google.crypto.tink.daead.AesSivParameters parameters;

    public AesSivParameters(Integer keySizeBytes, AesSivVariant variant) throws GeneralSecurityException {
        Builder builder = com.google.crypto.tink.daead.AesSivParameters.builder();
        builder.setKeySizeBytes(keySizeBytes);
        builder.setVariant(variant.variant);
        parameters = builder.build();
    }

    @Override
    public String toString() {
        return parameters.toString();
    }
}
