// Stands in for appcompat's fade listener of the action-mode bar: when the fade-out ends the bar is
// hidden and the fade forgotten.
package i;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

import app.consumption.ActionHandler;

public class ActionModeBarFadeListener implements ViewPropertyAnimatorListener {
    public final int kind;
    public final Object target;

    public ActionModeBarFadeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationStart(View view) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(View view) {
        AppCompatDelegateImpl owner = (AppCompatDelegateImpl) ((ActionHandler) target).second;
        owner.actionModeView.setVisibility(View.GONE);
        if (owner.fadeAnim != null) owner.fadeAnim.setListener(null);
        owner.fadeAnim = null;
    }

    @Override
    public void onAnimationCancel(View view) {
        onAnimationEnd(view);
    }
}
