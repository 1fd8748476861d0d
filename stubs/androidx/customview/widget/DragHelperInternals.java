// Stands in for ViewDragHelper's package-private setDragState, which its "set idle" runnable
// (app.tasks.DispatchTask kind 0, through app.tasks.DragHelper) runs.
package androidx.customview.widget;

public final class DragHelperInternals {
    private DragHelperInternals() {
    }

    /** setDragState: tells the callback when the state changes. */
    public static void setDragState(ViewDragHelper helper, int state) {
        helper.setDragState(state);
    }
}
