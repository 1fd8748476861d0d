package app.support;

import android.content.Context;

/**
 * Kind 10: the application context and its package manager, used to read app labels and icons
 * (the same holder as auth.AuthParams, under the name the firewall's view model uses).
 */
public final class AuthParams extends auth.AuthParams {

    /**
     * Adds nothing: context and kind go to auth.AuthParams unchanged.
     */
    public AuthParams(Context context, int kind) {
        super(context, kind);
    }
}
