// Stands in for a merged class under a shortened name, with two kinds picked by the constructor:
// - a JSON API answer (store/recharge API): status code b, raw body c, parsed JSON d (a
//   gson JsonElement or null), as the request helpers return it;
// - androidx.security.crypto.MasterKey.Builder (not served here): v_2(context, alias), k() sets the
//   AES256-GCM scheme, d() builds the key and gives its alias, which i2.b_2.a takes.
package dc;

import android.content.Context;

public final class v_2 {
    public final int b;
    public final Object c;
    public final Object d;

    public final Context context;
    public final String keyAlias;
    public String keyScheme;

    /** A JSON API answer. */
    public v_2(int code, String body, Object json) {
        this.b = code;
        this.c = body;
        this.d = json;
        this.context = null;
        this.keyAlias = null;
    }

    /** A master-key builder for the given alias. */
    public v_2(Context context, String keyAlias) {
        this.b = 0;
        this.c = null;
        this.d = null;
        this.context = context.getApplicationContext();
        this.keyAlias = keyAlias;
    }

    /** setKeyScheme(AES256_GCM). */
    public v_2 k() {
        this.keyScheme = "AES256_GCM";
        return this;
    }

    /** build(): the alias of the master key; the scheme must have been set first. */
    public String d() {
        if (keyScheme == null) {
            throw new IllegalArgumentException("build() called before setKeyGenParameterSpec or setKeyScheme.");
        }
        return keyAlias;
    }
}
