package com.minobex.simple;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.preference.PreferenceManager;

import app.lock.LockCallback;
import app.lock.MainThreadExecutor;

import com.minobex.simple.activities.settings.seguridad.SecurityActivity;

import i.BaseActivity;

/**
 * The app lock: while the lock is on, the app opens only after a successful fingerprint, face or
 * device-credential prompt (LockCallback sets ServicelApp.unlocked and calls unlock). With the lock
 * off, or already unlocked in this process, it goes straight on.
 */
public class LockAppActivity extends BaseActivity {

    /** Fingerprint/face (weak) or the device credential, as the security screen allows. */
    static final int AUTHENTICATORS = BiometricManager.Authenticators.BIOMETRIC_WEAK
            | BiometricManager.Authenticators.DEVICE_CREDENTIAL;

    public BiometricPrompt biometricPrompt;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The unlocked flag lasts only for the process, so after a restart the prompt is shown
        // again.
        if (ServicelApp.unlocked || !isLockEnabled(this)) {
            unlock();
            return;
        }
        setContentView(R.layout.activity_lock);
        // The callbacks run on the main looper, so LockCallback can touch views and start the main
        // screen.
        biometricPrompt = new BiometricPrompt(this, new MainThreadExecutor(new Handler(Looper.getMainLooper())),
                new LockCallback(this));
        findViewById(R.id.lockUnlock).setOnClickListener(v -> authenticate());
        // Prompts straight away. The button lets the user try again after cancelling or failing.
        authenticate();
    }

    /** Whether the user turned the app lock on in the security settings. */
    public static boolean isLockEnabled(android.content.Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(SecurityActivity.LOCK_KEY, false);
    }

    /** Shows the prompt; if the device can no longer authenticate, the app stays locked. */
    void authenticate() {
        // Checked on every attempt, because fingerprints or the screen lock may have been removed
        // since the last one.
        int status = BiometricManager.from(this).canAuthenticate(AUTHENTICATORS);
        if (status != BiometricManager.BIOMETRIC_SUCCESS) {
            ((TextView) findViewById(R.id.lockMessage)).setText(
                    "No hay huella, rostro ni bloqueo de pantalla disponibles para desbloquear.");
            return;
        }
        // With DEVICE_CREDENTIAL allowed, the library rejects a negative button, so none is set.
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Aplicación bloqueada")
                .setSubtitle("Confirma con tu huella, rostro o el bloqueo del teléfono")
                .setAllowedAuthenticators(AUTHENTICATORS)
                .build();
        biometricPrompt.authenticate(info);
    }

    /** Opens the main screen; only called once the prompt succeeded or no lock is set. */
    public void unlock() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the lock screen from the back stack, so back from the main screen cannot
        // return to it.
        finish();
    }
}
