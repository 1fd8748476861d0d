// Stands in for androidx.biometric's FingerprintDialogFragment under a shortened name: a dialog
// fragment whose model v0 holds the fingerprint dialog state (e) and help message (d) that the
// dialog shows; j is its context.
package r;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

public class t_2 extends DialogFragment {
    /** The dialog's view model: state and help message, observed by the dialog views. */
    public static final class DialogModel {
        public final MutableLiveData<Integer> state = new MutableLiveData<>();
        public final MutableLiveData<CharSequence> helpMessage = new MutableLiveData<>();

        public void e(int dialogState) {
            state.setValue(dialogState);
        }

        public void d(CharSequence message) {
            helpMessage.setValue(message);
        }
    }

    public final DialogModel v0 = new DialogModel();

    public Context j() {
        return getContext();
    }
}
