// Stands in for Tink's AndroidKeysetManager.Builder: wraps the real builder and the keyset manager
// and handle it builds.
package q6;

import android.content.Context;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.integration.android.AndroidKeysetManager;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * Unlike Tink's builder, keyset manager and keyset handle, which throw IOException or
 * GeneralSecurityException, these wrappers rethrow every such failure as an unchecked
 * IllegalStateException, so callers get no checked exceptions.
 */
public final class KeysetManagerBuilder {
    public KeyTemplate keyTemplate;
    private final AndroidKeysetManager.Builder builder = new AndroidKeysetManager.Builder();

    public KeysetManagerBuilder withSharedPref(Context context, String keysetName, String prefFileName) {
        try {
            builder.withSharedPref(context, keysetName, prefFileName);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public KeysetManagerBuilder withMasterKeyUri(String uri) {
        builder.withMasterKeyUri(uri);
        return this;
    }

    /** Reads the keyset from the shared prefs, or makes one from keyTemplate the first time. */
    public Manager build() {
        if (keyTemplate != null) {
            builder.withKeyTemplate(keyTemplate);
        }
        try {
            return new Manager(builder.build());
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Manager {
        public final AndroidKeysetManager manager;

        Manager(AndroidKeysetManager manager) {
            this.manager = manager;
        }

        public Handle getKeysetHandle() {
            try {
                return new Handle(manager.getKeysetHandle());
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static final class Handle {
        public final KeysetHandle handle;

        Handle(KeysetHandle handle) {
            this.handle = handle;
        }

        public Object getPrimitive(Class type) {
            try {
                return handle.getPrimitive(type);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
