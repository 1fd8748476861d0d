// Stands in for BottomSheetBehavior's package-private members that its settle runnable
// (app.tasks.DispatchTask kind 5) reads: the drag helper and setStateInternal.
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public final class BehaviorInternals {
    private BehaviorInternals() {
    }

    /** The behaviour's ViewDragHelper (null before the sheet is laid out). */
    public static ViewDragHelper dragHelper(BottomSheetBehavior behavior) {
        return behavior.viewDragHelper;
    }

    /** setStateInternal: the settled state, without starting a new settle. */
    public static void setStateInternal(BottomSheetBehavior behavior, int state) {
        behavior.setStateInternal(state);
    }
}
