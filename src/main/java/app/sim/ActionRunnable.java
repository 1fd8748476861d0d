package app.sim;

import android.view.View;

import behavior.FlingHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import widget.ApiClient;
import widget.TextSink;
import widget.TextSinkState;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int scrollY;
    public final int kind;

    /**
     * kind picks the target's type in run; a target of the wrong type throws ClassCastException.
     */
    public ActionRunnable(int i, int i2, Object target) {
        this.kind = i2;
        this.target = target;
        this.scrollY = i;
    }

    public ActionRunnable(TextSink nest, int i, CharSequence text) {
        // The text argument is not stored; only the int reaches the ApiClient.
        this.kind = 4;
        this.target = nest;
        this.scrollY = i;
    }

    @Override
    public final void run() {
        View view;
        switch (this.kind) {
            case 0:
                ((app.sim.UssdSender) this.target).handleResult(null, scrollY);
                return;
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                // The held view and startSettling are private in the real behaviour; setState settles it.
                sideSheetBehavior.setState(this.scrollY);
                return;
            case 2:
                MaterialButton materialButton = (MaterialButton) target;
                materialButton.setIconSize(scrollY);
                return;
            case 3:
                ((FlingHandler) this.target).handle(scrollY);
                return;
            default:
                TextSinkState sinkState = ((TextSink) this.target).state;
                // The ApiClient is created lazily once and reused by later runs on the same state.
                if (sinkState.client == null) {
                    sinkState.client = new ApiClient();
                }
                sinkState.client.apply(scrollY);
                return;
        }
    }
}
