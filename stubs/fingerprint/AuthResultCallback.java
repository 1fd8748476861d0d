// Stand-in for androidx.core's FingerprintManagerCompat callback wrapper (fingerprint.AuthResultCallback):
// passes the framework fingerprint errors on to the holder that shows them.
package fingerprint;

import android.hardware.fingerprint.FingerprintManager;

import app.data.ObjectHolder;

/**
 * Only errors are passed on here.
 */
public final class AuthResultCallback extends FingerprintManager.AuthenticationCallback {
    public final ObjectHolder holder;

    public AuthResultCallback(ObjectHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        holder.postText(errorCode, errString);
    }
}
