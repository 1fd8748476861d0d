// Stand-in for appcompat's fade listener of the action-mode bar under its shortened name (i.r_2):
// when the fade-out ends the bar is hidden and the fade forgotten.
package i;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import app.consumption.ActionHandler;

public class r_2 implements ViewPropertyAnimatorListener {
    public final int kind;
    public final Object target;

    public r_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(View view) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        x_2 owner = (x_2) ((ActionHandler) target).second;
        owner.B.setVisibility(View.GONE);
        if (owner.E != null) owner.E.setListener(null);
        owner.E = null;
    }

    @Override
    public void onAnimationCancel(View view) {
        onAnimationEnd(view);
    }
}
