// Stand-in for androidx.core.content.ContextCompat's permission check (compat.PermissionChecker).
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionChecker {

    private PermissionChecker() {
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int checkSelfPermission(Context context, String permission) {
        // Unlike androidx's PermissionChecker, app-op denials are not checked here.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
