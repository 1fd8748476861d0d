// Stands in for androidx.fragment's SpecialEffectsController.Operation: one pending change of a
// fragment's view, with the visibility state (finalState) to apply when its effect ends
// (DispatchTask kind 13).
package app.ui;

import android.view.View;

public final class DialogFragmentBase {
    public final FragmentView fragment;
    public final int finalState;

    public DialogFragmentBase(View view, int finalState) {
        this.fragment = new FragmentView(view);
        this.finalState = finalState;
    }

    /** The fragment side of the operation: the view the state is applied to. */
    public static final class FragmentView {
        public final View view;

        public FragmentView(View view) {
            this.view = view;
        }
    }
}
