package app.signal.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Stops the parent from intercepting touches while a gesture is in progress on this view, so the
 * view keeps receiving the whole drag.
 */
public final class ScrollParentTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // DOWN (0) and MOVE (2) block interception, and UP (1) and CANCEL (3) release it.
        if (action != 0) {
            if (action != 1) {
                if (action == 2) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (action == 3) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        view.performClick();
        // Returning false leaves the event to the view's own handling.
        return false;
    }
}
