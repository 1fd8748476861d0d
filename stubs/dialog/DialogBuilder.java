// Stands in for Material's BottomSheetDialog under the name the recharge screen uses
// (dialog.DialogBuilder): a thin subclass; edgeToEdgeEnabled is the value the caller reads from
// the dialog theme's enableEdgeToEdge (the real dialog reads the same attribute itself).
package dialog;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogBuilder extends BottomSheetDialog {
    public boolean edgeToEdgeEnabled;

    public DialogBuilder(Context context, int theme) {
        super(context, theme);
    }
}
