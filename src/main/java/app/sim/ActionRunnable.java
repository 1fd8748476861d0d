package app.sim;

import android.view.View;

import behavior.FlingHandler;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import widget.AppliedValue;
import widget.TextSink;
import widget.TextSinkState;

public final class ActionRunnable implements Runnable {
    public final Object target;
    public final int value;
    public final int kind;

    /**
     * kind picks the target's type in run; a target of the wrong type throws ClassCastException.
     */
    public ActionRunnable(int value, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    public ActionRunnable(TextSink sink, int value, CharSequence text) {
        // The text argument is not stored; only the int reaches the AppliedValue.
        this.kind = 4;
        this.target = sink;
        this.value = value;
    }

    @Override
    public final void run() {
        View view;
        switch (this.kind) {
            case 0:
                ((UssdSender) this.target).handleResult(null, value);
                return;
            case 1:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                // The held view and startSettling are private in the real behaviour; setState settles it.
                sideSheetBehavior.setState(this.value);
                return;
            case 2:
                MaterialButton materialButton = (MaterialButton) target;
                materialButton.setIconSize(value);
                return;
            case 3:
                ((FlingHandler) this.target).handle(value);
                return;
            default:
                TextSinkState sinkState = ((TextSink) this.target).state;
                // The AppliedValue is created lazily once and reused by later runs on the same state.
                if (sinkState.appliedValue == null) {
                    sinkState.appliedValue = new AppliedValue();
                }
                sinkState.appliedValue.apply(value);
                return;
        }
    }
}
