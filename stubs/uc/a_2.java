// Stands in for a merged library helper under a shortened name: i checks a permission
// (ContextCompat.checkSelfPermission), C serializes a WorkManager input (Data.toByteArrayInternalV1,
// which throws when it passes Data.MAX_DATA_BYTES).
package uc;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.work.Data;

public final class a_2 {
    private a_2() {
    }

    public static int i(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /** The serialized form of the work input; too large an input throws IllegalStateException. */
    public static byte[] C(u2.f_2 input) {
        return Data.toByteArrayInternalV1(input.data);
    }
}
