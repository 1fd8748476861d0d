package com.minobex.simple.activities.settings.seguridad;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

/**
 * Result of the prompt that turns the app lock on: success checks the switch (which stores it);
 * an error leaves the lock off and says why.
 */
public final class SecurityAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final SecurityActivity.AuthHost host;

    public SecurityAuthCallback(SecurityActivity.AuthHost host) {
        this.host = host;
    }

    @Override
    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
        // Only success turns the lock on. A single non-matching attempt leaves the prompt open and
        // changes nothing here.
        host.lockSwitch.setChecked(true);
        Toast.makeText(host.requireContext(), "Bloqueo activado", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
        // Every error unchecks the switch, including the user cancelling or pressing the negative
        // button, so this prompt never leaves the lock on without a successful check.
        host.lockSwitch.setChecked(false);
        Toast.makeText(host.requireContext(), errString, Toast.LENGTH_SHORT).show();
    }
}
