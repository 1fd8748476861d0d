// Stands in for androidx.fragment.app.DialogFragment under a shortened name: a thin subclass of
// the real class; o0 is its dialog, g0 the listener its dismiss runnable calls with it.
package j1;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class m_2 extends DialogFragment {
    public Dialog o0;
    public final DialogInterface.OnDismissListener g0 = dialog -> {
        if (dialog != null) {
            onDismiss(dialog);
        }
    };

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        o0 = super.onCreateDialog(savedInstanceState);
        return o0;
    }
}
