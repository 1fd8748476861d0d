// Stands in for androidx.biometric's FingerprintDialogFragment: a dialog fragment whose view model
// holds the fingerprint dialog state and help message that the dialog shows.
package r;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

public class FingerprintDialogFragment extends DialogFragment {
    /** The dialog's view model: state and help message, observed by the dialog views. */
    public static final class DialogModel {
        public final MutableLiveData<Integer> state = new MutableLiveData<>();
        public final MutableLiveData<CharSequence> helpMessage = new MutableLiveData<>();

        public void setFingerprintDialogState(int dialogState) {
            state.setValue(dialogState);
        }

        public void setFingerprintDialogHelpMessage(CharSequence message) {
            helpMessage.setValue(message);
        }
    }

    public final DialogModel viewModel = new DialogModel();

    public Context dialogContext() {
        return getContext();
    }
}
