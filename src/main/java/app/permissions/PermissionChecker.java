package app.permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Whether the app holds a runtime permission (PackageManager.PERMISSION_GRANTED or _DENIED).
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static int check(Context context, String permission) {
        // Compare the result with PackageManager.PERMISSION_GRANTED; any other value means the
        // permission is not held.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
