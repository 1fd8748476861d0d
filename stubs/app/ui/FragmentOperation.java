// Stands in for the fragment library's transition animation handle (app.ui.FragmentOperation):
// cancel stops it.
package app.ui;

import android.animation.Animator;

public final class FragmentOperation {
    public final Animator animator;

    public FragmentOperation(Animator animator) {
        this.animator = animator;
    }

    public void cancel() {
        animator.cancel();
    }
}
