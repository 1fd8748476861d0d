/*
 * General settings on SettingsActivity's scaffold: two stored switches, plus a row that opens the
 * radio info screen through PreferenceActionListener kind 0. Changes to the sync switch go to
 * ListenerDispatcher kind 2, and back uses ActionClickListener kind 1.
 */
package com.minobex.simple.activities.settings.general;

import android.os.Bundle;

import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import app.listeners.ListenerDispatcher;
import app.settings.clicks.ActionClickListener;
import app.settings.clicks.PreferenceActionListener;

import com.minobex.simple.R;
import com.minobex.simple.activities.settings.SettingsActivity;

import i.BaseActivity;

/**
 * General settings: how USSD queries are sent, the background balance sync every 30 minutes, and
 * the phone's radio info screen (force 4G).
 */
public class GeneralActivity extends BaseActivity {

    public static final int CODE = 2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsActivity.showScreen(this, "General", new GeneralSettingsCallback(), savedInstanceState);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(1, this));
    }

    /** The general preferences; the sync switch schedules or cancels the periodic work. */
    public static class GeneralSettingsCallback extends SettingsActivity.SettingsHost {

        @Override
        public void onCreatePreferences(PreferenceScreen screen) {
            // Stored under "useTelephonyManager"; it is off until the user turns it on.
            addSwitch(screen, "useTelephonyManager", "Consultas en segundo plano",
                    "Envía los códigos USSD sin abrir el marcador", false);
            SwitchPreferenceCompat sync = addSwitch(screen, "ussd_background_sync_enabled", "Sincronización automática",
                    "Consulta los saldos cada 30 minutos y al terminar una llamada", false);
            ListenerDispatcher dispatcher = new ListenerDispatcher(2, this);
            // Only the new value is passed on. The dispatcher's boolean answer becomes the
            // listener's result, which decides whether the switch keeps the change.
            sync.setOnPreferenceChangeListener((preference, newValue) -> dispatcher.onPreferenceChange(newValue));
            // Not stored; the click opens the phone's radio info screen.
            addEntry(screen, "force_4g", "Forzar 4G", "Abre la información de radio del teléfono",
                    new PreferenceActionListener(this, 0));
        }
    }
}
