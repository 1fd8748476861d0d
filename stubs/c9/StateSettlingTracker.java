// Stands in for BottomSheetBehavior's StateSettlingTracker: keeps posting app.tasks.DispatchTask
// kind 5 on the sheet view's animation frames until the sheet has settled in targetState.
// settleRunnablePosted says whether a frame callback is pending.
package c9;

import android.view.View;

import app.tasks.DispatchTask;

import java.lang.ref.WeakReference;

public final class StateSettlingTracker {
    public final Object behavior;
    public final WeakReference<View> view;
    public boolean settleRunnablePosted;
    public int targetState;

    public StateSettlingTracker(Object behavior, View sheet) {
        this.behavior = behavior;
        this.view = new WeakReference<>(sheet);
    }

    public void continueSettlingToState(int targetState) {
        View sheet = view.get();
        if (sheet == null) {
            return;
        }
        this.targetState = targetState;
        if (!settleRunnablePosted) {
            sheet.postOnAnimation(new DispatchTask(5, this));
            settleRunnablePosted = true;
        }
    }
}
