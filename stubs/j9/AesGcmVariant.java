// Stand-in for Tink's AesGcmParameters.Variant: how the key id prefixes the ciphertext.
package j9;

public final class AesGcmVariant {
    public static final AesGcmVariant TINK = new AesGcmVariant("TINK");
    public static final AesGcmVariant CRUNCHY = new AesGcmVariant("CRUNCHY");
    public static final AesGcmVariant NO_PREFIX = new AesGcmVariant("NO_PREFIX");

    public final String name;

    private AesGcmVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
