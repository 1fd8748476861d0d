// Stands in for Material's BottomSheetDialog: a thin subclass of the real dialog; bottomSheet is its
// sheet, edgeToEdgeCallback its edge-to-edge callback, and behavior.callbacks the callbacks of its
// behaviour (adding or removing one there registers or drops it on the real behaviour).
package g8;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

public class BottomSheetDialog extends com.google.android.material.bottomsheet.BottomSheetDialog {
    /** The callbacks list of the dialog's behaviour. */
    public static final class Callbacks extends ArrayList<BottomSheetBehavior.BottomSheetCallback> {
        public final BottomSheetBehavior<FrameLayout> behavior;

        Callbacks(BottomSheetBehavior<FrameLayout> behavior) {
            this.behavior = behavior;
        }

        @Override
        public boolean add(BottomSheetBehavior.BottomSheetCallback callback) {
            behavior.addBottomSheetCallback(callback);
            return super.add(callback);
        }

        @Override
        public boolean remove(Object callback) {
            behavior.removeBottomSheetCallback((BottomSheetBehavior.BottomSheetCallback) callback);
            return super.remove(callback);
        }
    }

    /** The dialog's behaviour as the inset listener reaches it. */
    public static final class Sheet {
        public final Callbacks callbacks;

        Sheet(BottomSheetBehavior<FrameLayout> behavior) {
            this.callbacks = new Callbacks(behavior);
        }
    }

    public final Sheet behavior;
    public final FrameLayout bottomSheet;
    public EdgeToEdgeCallback edgeToEdgeCallback;

    public BottomSheetDialog(Context context) {
        super(context);
        this.behavior = new Sheet(getBehavior());
        this.bottomSheet = findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }
}
