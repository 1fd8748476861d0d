// Stand-in for Tink's AesGcmParameters.Variant under its shortened name (j9.k_2): how the key id
// prefixes the ciphertext.
package j9;

public final class k_2 {
    public static final k_2 TINK = new k_2("TINK");
    public static final k_2 CRUNCHY = new k_2("CRUNCHY");
    public static final k_2 NO_PREFIX = new k_2("NO_PREFIX");

    public final String name;

    private k_2(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
