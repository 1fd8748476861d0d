/*
 * Turns touches on a floating overlay into window moves, a tap that opens MainActivity, or a drop
 * on a delete target that stops the owning FloatingTimeService. A press records the window
 * position and the raw pointer position. Each move places the window at that start position plus
 * the pointer offset, and release decides between tap, delete and a finished drag. The listener
 * shares touching, overDeleteZone, deleteView and the layout params with the service, which owns
 * the windows and decides what counts as the delete zone.
 */
package app.ui.floating;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.minobex.simple.MainActivity;
import com.minobex.simple.R;
import com.minobex.simple.utils.wifi.services.FloatingTimeService;

public final class FloatingTouchListener implements View.OnTouchListener {
    /**
     * Window position and raw pointer position captured on ACTION_DOWN; every move is measured
     * from them.
     */
    public int initialX;
    public int initialY;
    public float touchStartX;
    public float touchStartY;
    public final FloatingTimeService service;
    /**
     * Set once a move passes the 8-pixel threshold and kept until the next press; on release it
     * tells a drag from a tap.
     */
    public boolean dragging;

    public FloatingTouchListener(FloatingTimeService service) {
        this.service = service;
        this.dragging = false;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        View floatingView = service.floatingView;
        // A missing or detached floating view returns false, so the event is not consumed.
        if (floatingView == null || !floatingView.isAttachedToWindow()) {
            return false;
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            service.touching = true;
            this.dragging = false;
            service.overDeleteZone = false;
            WindowManager.LayoutParams layoutParams = service.layoutParams;
            this.initialX = layoutParams.x;
            this.initialY = layoutParams.y;
            this.touchStartX = event.getRawX();
            this.touchStartY = event.getRawY();
            // Returning true claims the gesture, so the later move and up events arrive here.
            return true;
        } else if (action == MotionEvent.ACTION_UP) {
            service.touching = false;
            service.overDeleteZone = false;
            service.removeDeleteView();

            // The delete check comes before the tap check, so a release in the zone stops the
            // service even without a drag. The listener is removed first so no further events
            // reach it.
            if (FloatingTimeService.isInDeleteZone(service, event.getRawY())) {
                v.setOnTouchListener(null);
                service.stopSelf();
                return true;
            }

            if (!this.dragging) {
                Intent intent = new Intent(service, MainActivity.class);
                // NEW_TASK is needed to start an activity from a service context; REORDER_TO_FRONT
                // brings an existing MainActivity forward.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                service.startActivity(intent);
            }
            return true;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            // A cancelled gesture ends the drag like a release, but moves and opens nothing.
            service.touching = false;
            service.overDeleteZone = false;
            service.removeDeleteView();
            return true;
        } else if (action != MotionEvent.ACTION_MOVE) {
            return false;
        } else {
            int deltaX = (int) (event.getRawX() - this.touchStartX);
            int deltaY = (int) (event.getRawY() - this.touchStartY);

            // A move of more than 8 pixels on either axis starts the drag, for example offsets 5
            // and 9. The delete target is inflated and added only while deleteView is still null.
            // Its height is 60 dp, 120 pixels at density 2.
            if ((Math.abs(deltaX) > 8 || Math.abs(deltaY) > 8) && !this.dragging) {
                this.dragging = true;
                if (service.deleteView == null) {
                    LayoutInflater inflater = LayoutInflater.from(service);
                    service.deleteView = inflater.inflate(R.layout.layout_delete_floating, null);
                    service.deleteContainer = service.deleteView.findViewById(R.id.deleteContainer);
                    if (service.deleteContainer == null) {
                        service.deleteContainer = service.deleteView;
                    }

                    // Full-width overlay at the bottom center of the screen
                    WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            (int) (60.0F * service.getResources().getDisplayMetrics().density),
                            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                            PixelFormat.TRANSLUCENT
                    );
                    params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                    params.x = 0;
                    params.y = 0;

                    try {
                        service.windowManager.addView(service.deleteView, params);
                    } catch (Exception e) {}
                }
            }

            WindowManager.LayoutParams layoutParams = service.layoutParams;
            // Position is set from the start values plus the total offset rather than added per
            // event, so truncation to int never accumulates and the window tracks the pointer.
            layoutParams.x = this.initialX + deltaX;
            layoutParams.y = this.initialY + deltaY;

            boolean inDeleteZone = FloatingTimeService.isInDeleteZone(service, event.getRawY());
            // The target animates only when the pointer crosses the zone edge. Entering scales it
            // to 1.25 at full alpha, and leaving returns it to scale 1 and alpha 0.7, each over
            // 150 ms.
            if (inDeleteZone && !service.overDeleteZone) {
                service.overDeleteZone = true;
                View deleteView = service.deleteContainer;
                if (deleteView != null) {
                    deleteView.animate().scaleX(1.25F).scaleY(1.25F).alpha(1.0F).setDuration(150L).start();
                }
            } else if (!inDeleteZone && service.overDeleteZone) {
                service.overDeleteZone = false;
                View deleteView = service.deleteContainer;
                if (deleteView != null) {
                    deleteView.animate().scaleX(1.0F).scaleY(1.0F).alpha(0.7F).setDuration(150L).start();
                }
            }

            if (service.windowManager != null) {
                View floating = service.floatingView;
                // The layout is pushed only while the floating view is still attached to its
                // window.
                if (floating != null && floating.isAttachedToWindow()) {
                    try {
                        service.windowManager.updateViewLayout(service.floatingView, service.layoutParams);
                    } catch (IllegalArgumentException e2) {}
                }
            }
            return true;
        }
    }
}
