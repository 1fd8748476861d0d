// Stand-in for Tink's AesGcmParameters: key size in bytes and variant.
package j9;

public final class AesGcmParameters {
    public final int keySizeBytes;
    public final AesGcmVariant variant;

    public AesGcmParameters(Integer keySizeBytes, AesGcmVariant variant) {
        // Any size is kept; Tink accepts only 16, 24 or 32.
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
