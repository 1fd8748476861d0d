package com.minobex.simple.activities.settings.seguridad;

import android.os.Bundle;

import androidx.biometric.BiometricPrompt;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import app.listeners.ListenerDispatcher;
import app.settings.clicks.ActionClickListener;

import com.minobex.simple.R;
import com.minobex.simple.activities.settings.SettingsActivity;

import i.BaseActivity;

/**
 * Security settings: the app lock. Turning it on first asks for the fingerprint, face or device
 * credential; only a successful prompt stores it (SecurityAuthCallback).
 */
public class SecurityActivity extends BaseActivity {

    /**
     * Screen code, read by the back handler.
     */
    public static final int CODE = 4;
    /** Stored in the default preferences; LockAppActivity asks for authentication while it is on. */
    public static final String LOCK_KEY = "app_lock_enabled";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsActivity.showScreen(this, "Seguridad", new AuthHost(), savedInstanceState);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(6, this));
    }

    /** The lock switch and the prompt that confirms turning it on. */
    public static class AuthHost extends SettingsActivity.SettingsHost {

        public BiometricPrompt biometricPrompt;
        public BiometricPrompt.PromptInfo promptInfo;
        public SwitchPreferenceCompat lockSwitch;

        @Override
        public void onCreatePreferences(PreferenceScreen screen) {
            lockSwitch = addSwitch(screen, LOCK_KEY, "Bloqueo de la aplicación",
                    "Pide huella, rostro o el bloqueo del teléfono al abrir", false);
            ListenerDispatcher dispatcher = new ListenerDispatcher(3, this);
            // The dispatcher's result decides whether the switch stores the new value; only a
            // successful prompt turns the lock on.
            lockSwitch.setOnPreferenceChangeListener((preference, newValue) -> dispatcher.onPreferenceChange(newValue));
        }
    }
}
