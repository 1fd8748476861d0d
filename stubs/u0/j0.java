// Stand-in for androidx.core.view.ViewCompat under its shortened name (u0.j0): a(view) is animate;
// the map a keeps the animator of each view.
package u0;

import android.view.View;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class j0 {
    public static final WeakHashMap a = new WeakHashMap();

    private j0() {
    }

    public static l0_2 a(View view) {
        l0_2 animator = (l0_2) a.get(view);
        if (animator == null) {
            animator = new l0_2(ViewCompat.animate(view));
            a.put(view, animator);
        }
        return animator;
    }
}
