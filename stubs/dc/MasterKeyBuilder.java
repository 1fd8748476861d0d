// Stands in for androidx.security.crypto.MasterKey.Builder (not served here):
// MasterKeyBuilder(context, alias), setKeyScheme() sets the AES256-GCM scheme, build() builds the
// key and gives its alias, which i2.EncryptedSharedPreferences.create takes.
package dc;

import android.content.Context;

public final class MasterKeyBuilder {
    public final Context context;
    public final String keyAlias;
    public String keyScheme;

    /** A master-key builder for the given alias. */
    public MasterKeyBuilder(Context context, String keyAlias) {
        this.context = context.getApplicationContext();
        this.keyAlias = keyAlias;
    }

    /** setKeyScheme(AES256_GCM). */
    public MasterKeyBuilder setKeyScheme() {
        this.keyScheme = "AES256_GCM";
        return this;
    }

    /** build(): the alias of the master key; the scheme must have been set first. */
    public String build() {
        if (keyScheme == null) {
            throw new IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.");
        }
        // No Keystore key is made here, unlike MasterKey.Builder.build().
        return keyAlias;
    }
}
