// Stands in for Material's BottomSheetDialog under a shortened name: a thin subclass of the real
// dialog; o is its sheet, s its edge-to-edge callback, and l.c0 the callbacks of its behaviour
// (adding or removing one there registers or drops it on the real behaviour).
package g8;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class e_2 extends BottomSheetDialog {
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
        public final Callbacks c0;

        Sheet(BottomSheetBehavior<FrameLayout> behavior) {
            this.c0 = new Callbacks(behavior);
        }
    }

    public final Sheet l;
    public final FrameLayout o;
    public EdgeToEdgeCallback s;

    public e_2(Context context) {
        super(context);
        this.l = new Sheet(getBehavior());
        this.o = findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }
}
