// Stands in for androidx.fragment.app.DialogFragment: a thin subclass of the real class that keeps
// its dialog and the dismiss listener its dismiss runnable calls with it.
package j1;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class AppDialogFragment extends DialogFragment {
    public Dialog dialog;
    public final DialogInterface.OnDismissListener dismissListener = dialog -> {
        if (dialog != null) {
            onDismiss(dialog);
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }
}
