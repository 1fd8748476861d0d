// Stand-in for androidx.core.content.ContextCompat's permission check (shortened name h0.d_2).
package h0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class d_2 {

    private d_2() {
    }

    /** checkSelfPermission: PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED. */
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
