// Stand-in for Tink's AesGcmParameters under its shortened name (j9.u_2): key size in bytes and
// variant.
package j9;

public final class u_2 {
    public final int keySizeBytes;
    public final k_2 variant;

    public u_2(Integer keySizeBytes, k_2 variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
