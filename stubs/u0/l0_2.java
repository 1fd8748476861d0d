// Stand-in for androidx.core.view.ViewPropertyAnimatorCompat under its shortened name (u0.l0_2): a
// thin wrapper of the real one; a is alpha, b cancel, d setListener.
package u0;

import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

public class l0_2 {
    public final ViewPropertyAnimatorCompat animator;

    public l0_2(ViewPropertyAnimatorCompat animator) {
        this.animator = animator;
    }

    public l0_2 a(float alpha) {
        animator.alpha(alpha);
        return this;
    }

    public void b() {
        animator.cancel();
    }

    public l0_2 d(ViewPropertyAnimatorListener listener) {
        animator.setListener(listener);
        return this;
    }
}
