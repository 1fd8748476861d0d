/*
 * Keeps a child view's touches from being taken over by its parent: a press or drag asks the
 * parent not to intercept, and a release or cancel lets the parent intercept again.
 */
package app.signal.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollParentTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // DOWN and MOVE block interception, and UP and CANCEL release it.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (action == MotionEvent.ACTION_CANCEL) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else {
                view.getParent().requestDisallowInterceptTouchEvent(false);
            }
        } else {
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        // Called for every event. Other actions leave the parent's setting as it was. Returning
        // false lets the view's own touch handling still run.
        view.performClick();
        return false;
    }
}
