// Stands in for androidx.customview.widget.ViewDragHelper: a thin wrapper of the real helper with
// its package-private setDragState, continueSettling(true), and the settle curve interpolator
// (ViewDragHelper's quintic interpolator) that app.tasks.DelegatingInterpolator reads.
package app.tasks;

import android.view.animation.Interpolator;

import androidx.customview.widget.DragHelperInternals;
import androidx.customview.widget.ViewDragHelper;

public final class DragHelper {
    public final ViewDragHelper helper;

    /** The settle curve: fast at first, easing into the end. */
    public Interpolator interpolator = t -> {
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    };

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** The wrapper of helper, or null when there is none. */
    public static DragHelper of(ViewDragHelper helper) {
        return helper == null ? null : new DragHelper(helper);
    }

    public void setDragState(int state) {
        DragHelperInternals.setDragState(helper, state);
    }

    /** continueSettling(true): true while the captured view is still moving. */
    public boolean continueSettling() {
        return helper.continueSettling(true);
    }
}
