// Stand-in for ViewCompat's insets helpers under a shortened name (u0.z_2): c is requestApplyInsets.
package u0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class z_2 {
    private z_2() {
    }

    public static void c(View view) {
        ViewCompat.requestApplyInsets(view);
    }
}
