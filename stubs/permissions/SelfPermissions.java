// Stand-in for androidx.core.content.ContextCompat.checkSelfPermission as the code names it
// (permissions.SelfPermissions.check).
package permissions;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class SelfPermissions {
    public static int check(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
