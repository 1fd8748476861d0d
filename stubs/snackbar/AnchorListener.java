// Stand-in for Material's BaseTransientBottomBar.Anchor (snackbar.AnchorListener): follows the anchor
// view's layout and attachment so the bar stays above it; detach() stops following.
package snackbar;

import android.view.View;
import android.view.ViewTreeObserver;

public class AnchorListener implements View.OnAttachStateChangeListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Material's Anchor holds bar and view weakly; these references are strong.
     */
    public final MessageBar bar;
    public final View anchorView;

    public AnchorListener(MessageBar bar, View anchorView) {
        this.bar = bar;
        this.anchorView = anchorView;
    }

    @Override
    public void onGlobalLayout() {
        // Re-setting the anchor makes the real bar recompute its margins from the anchor's place.
        if (bar.anchor == this && bar.snackbar.isShownOrQueued()) bar.snackbar.setAnchorView(anchorView);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        v.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        v.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void detach() {
        anchorView.removeOnAttachStateChangeListener(this);
        anchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
