// Stands in for androidx.customview.widget.ViewDragHelper under the shortened name app.tasks.g_2: a
// thin wrapper of the real helper; m = setDragState, f = continueSettling(true), u the settle curve
// (ViewDragHelper's quintic interpolator) that app.tasks.DelegatingInterpolator reads.
package app.tasks;

import android.view.animation.Interpolator;

import androidx.customview.widget.DragHelperInternals;
import androidx.customview.widget.ViewDragHelper;

public final class g_2 {
    public final ViewDragHelper helper;

    /** The settle curve: fast at first, easing into the end. */
    public Interpolator u = t -> {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    };

    public g_2(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** The wrapper of helper, or null when there is none. */
    public static g_2 of(ViewDragHelper helper) {
        return helper == null ? null : new g_2(helper);
    }

    /** setDragState. */
    public void m(int state) {
        DragHelperInternals.setDragState(helper, state);
    }

    /** continueSettling(true): true while the captured view is still moving. */
    public boolean f() {
        return helper.continueSettling(true);
    }
}
