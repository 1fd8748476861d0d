// Stand-in for Tink's AesSivParameters.Variant as the code names it (crypto.AesSivVariant): wraps
// the real variant.
package crypto;

import com.google.crypto.tink.daead.AesSivParameters;

public final class AesSivVariant {
    public static final AesSivVariant TINK = new AesSivVariant(AesSivParameters.Variant.TINK);
    public static final AesSivVariant CRUNCHY = new AesSivVariant(AesSivParameters.Variant.CRUNCHY);
    public static final AesSivVariant NO_PREFIX = new AesSivVariant(AesSivParameters.Variant.NO_PREFIX);

    public final AesSivParameters.Variant variant;

    private AesSivVariant(AesSivParameters.Variant variant) {
        this.variant = variant;
    }

    @Override
    public String toString() {
        return variant.toString();
    }
}
