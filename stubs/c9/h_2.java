// Stands in for BottomSheetBehavior's StateSettlingTracker under a shortened name: keeps posting
// app.tasks.DispatchTask kind 5 on the sheet view's animation frames until the sheet has settled
// in state b. e is the behaviour; c says whether a frame callback is pending.
package c9;

import android.view.View;

import app.tasks.DispatchTask;

import java.lang.ref.WeakReference;

public final class h_2 {
    public final Object e;
    public final WeakReference<View> view;
    public boolean c;
    public int b;

    public h_2(Object behavior, View sheet) {
        this.e = behavior;
        this.view = new WeakReference<>(sheet);
    }

    /** continueSettlingToState. */
    public void a(int targetState) {
        View sheet = view.get();
        if (sheet == null) {
            return;
        }
        this.b = targetState;
        if (!c) {
            sheet.postOnAnimation(new DispatchTask(5, this));
            c = true;
        }
    }
}
