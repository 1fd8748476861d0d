// Stands in for androidx.biometric.BiometricPrompt under this name (app.coroutines.BiometricPrompt):
// a thin subclass of the real prompt.
package app.coroutines;

import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.Executor;

public class BiometricPrompt extends androidx.biometric.BiometricPrompt {

    public BiometricPrompt(FragmentActivity activity, Executor executor, AuthenticationCallback callback) {
        super(activity, executor, callback);
    }
}
