package data;

import android.content.Context;

import java.util.ArrayList;

/**
 * Saved Wi-Fi accounts as the quick tile reads them (same store as app.credentials.CredentialStore).
 */
public final class CredentialStore {

    private CredentialStore() {
    }

    /**
     * Returns whatever app.credentials.CredentialStore.load returns for this context, unchanged.
     */
    public static ArrayList accounts(Context context) {
        return app.credentials.CredentialStore.load(context);
    }
}
