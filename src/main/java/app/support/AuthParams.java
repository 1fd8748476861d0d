package app.support;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Kind 10: the application context and its package manager, used to read app labels and icons.
 */
public final class AuthParams {
    public final int kind;
    public final Context context;
    public final PackageManager packageManager;
    public final Object first;
    public final Object second;

    public AuthParams(Context context, int kind) {
        this.kind = kind;
        this.context = context.getApplicationContext();
        this.packageManager = context.getPackageManager();
        this.first = this.context;
        this.second = packageManager;
    }
}
