// Stand-in for androidx.core.graphics.ColorUtils under its shortened name (l0.a_2): e is the real
// setAlphaComponent.
package l0;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
    private a_2() {
    }

    public static int e(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }
}
