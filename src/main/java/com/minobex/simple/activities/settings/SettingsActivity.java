/*
 * Builds the settings menu and gives the other settings screens their shared scaffold. showScreen
 * sets the common layout, toolbar and title, then adds the screen's fragment. SettingsHost builds
 * a PreferenceScreen by hand and lets subclasses fill it in onCreatePreferences. It shows the
 * screen in a RecyclerView through PreferenceGroupAdapter. Rows made by addEntry store nothing and
 * run a PreferenceClickCallback. Switches made by addSwitch are kept under their key in the
 * default preferences and start from the stored value. Each activity wires its back button to
 * ActionClickListener with its own kind: 0 here, 1 General, 2 Notifications.
 */
package com.minobex.simple.activities.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.clicks.ActionClickListener;
import app.settings.clicks.PreferenceActionListener;
import app.ui.FragmentBase;

import com.google.android.material.appbar.MaterialToolbar;
import com.minobex.simple.R;

import i.BaseActivity;

import prefs.PreferenceClickCallback;

/**
 * The settings menu: general, appearance, notifications, security, about, a support question and
 * donations. Each entry opens its screen (and closes this one) through PreferenceActionListener.
 */
public class SettingsActivity extends BaseActivity {

    /** Screen code, read by the back handler. */
    public static final int CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showScreen(this, "Ajustes", new SettingsHost(), savedInstanceState);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(0, this));
    }

    /** Shared by the settings screens: the toolbar title and the preference list fragment. */
    public static void showScreen(BaseActivity activity, String title, FragmentBase fragment, Bundle savedInstanceState) {
        // Every settings screen uses this one layout, so settingsTitle, settingsContainer and back
        // exist for each caller.
        activity.setContentView(R.layout.activity_settings);
        MaterialToolbar toolbar = activity.findViewById(R.id.toolbar);
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) activity.findViewById(R.id.settingsTitle)).setText(title);
        // On re-creation the fragment manager restores the fragment that was in settingsContainer.
        // A new one is added only on first creation, and the fragment passed in is otherwise
        // unused.
        if (savedInstanceState == null) {
            // commitNow runs the transaction synchronously, so the fragment is added before
            // showScreen returns.
            activity.getSupportFragmentManager().beginTransaction()
                    .replace(R.id.settingsContainer, fragment)
                    .commitNow();
        }
    }

    /**
     * A list of preferences stored in the app's default preferences. Screens override
     * onCreatePreferences to add theirs; this one is the settings menu.
     */
    public static class SettingsHost extends FragmentBase {

        public PreferenceManager preferenceManager;
        public PreferenceScreen preferenceScreen;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container) {
            Context context = requireContext();
            // A new manager and screen are built each time the view is created, so the switches
            // read storage again on every view creation.
            preferenceManager = new PreferenceManager(context);
            preferenceScreen = preferenceManager.createPreferenceScreen(context);
            // The screen is filled before onAttached and before the adapter is made, so the
            // adapter is built over a complete screen.
            onCreatePreferences(preferenceScreen);
            preferenceScreen.onAttached();
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(new PreferenceGroupAdapter(preferenceScreen));
            return list;
        }

        /** The settings menu; kinds are PreferenceActionListener's. */
        public void onCreatePreferences(PreferenceScreen screen) {
            // Kinds 1 to 7 select what each menu row opens. Kind 0 belongs to GeneralActivity's
            // force-4G entry.
            addEntry(screen, "general", "General", "Consultas, red y sincronización", new PreferenceActionListener(this, 1));
            addEntry(screen, "ui", "Apariencia", "Tema y elementos de la pantalla principal", new PreferenceActionListener(this, 2));
            addEntry(screen, "notifications", "Notificaciones", "Llamadas, velocidad de red y vencimientos", new PreferenceActionListener(this, 3));
            addEntry(screen, "security", "Seguridad", "Bloqueo de la aplicación", new PreferenceActionListener(this, 4));
            addEntry(screen, "about", "Acerca de", null, new PreferenceActionListener(this, 5));
            addEntry(screen, "support", "Hacer una pregunta", "Soporte por chat", new PreferenceActionListener(this, 6));
            addEntry(screen, "donate", "Donar", null, new PreferenceActionListener(this, 7));
        }

        /** A plain entry whose click runs the callback. */
        public Preference addEntry(PreferenceScreen screen, String key, String title, String summary, PreferenceClickCallback callback) {
            Preference preference = new Preference(screen.getContext());
            // The list is not a PreferenceFragmentCompat, so the rows take the library's layouts
            // explicitly instead of the theme's.
            preference.setLayoutResource(androidx.preference.R.layout.preference_material);
            preference.setKey(key);
            preference.setTitle(title);
            if (summary != null) {
                preference.setSummary(summary);
            }
            // Menu rows carry no value, so nothing is written under their keys.
            preference.setPersistent(false);
            // Returning true marks the click as handled, so the preference does not go on to its
            // own intent or fragment handling.
            preference.setOnPreferenceClickListener(clicked -> {
                callback.onPreferenceClick(clicked);
                return true;
            });
            screen.addPreference(preference);
            return preference;
        }

        /** A stored on/off setting. */
        public SwitchPreferenceCompat addSwitch(PreferenceScreen screen, String key, String title, String summary, boolean defaultValue) {
            SwitchPreferenceCompat preference = new SwitchPreferenceCompat(screen.getContext());
            // Like addEntry, switch rows take the library's row layout plus its switch widget
            // layout in the row's widget frame.
            preference.setLayoutResource(androidx.preference.R.layout.preference_material);
            preference.setWidgetLayoutResource(androidx.preference.R.layout.preference_widget_switch_compat);
            preference.setKey(key);
            preference.setTitle(title);
            if (summary != null) {
                preference.setSummary(summary);
            }
            // The default applies whenever a read finds no value stored under key.
            preference.setDefaultValue(defaultValue);
            // The switch is added before it is checked, so it already belongs to the screen's
            // manager when its value is set.
            screen.addPreference(preference);
            // The state comes from the stored value, falling back to the default: "speed_monitor"
            // with nothing stored and default false shows off.
            preference.setChecked(preferenceManager.getSharedPreferences().getBoolean(key, defaultValue));
            return preference;
        }

        /** The donate dialog's copy buttons: the account text goes to the clipboard. */
        public void copyToClipboard(String text) {
            ClipboardManager clipboard = requireContext().getSystemService(ClipboardManager.class);
            // The clip is plain text labelled "Donar". The toast shows the copied text as
            // confirmation.
            clipboard.setPrimaryClip(ClipData.newPlainText("Donar", text));
            Toast.makeText(requireContext(), "Copiado: " + text, Toast.LENGTH_SHORT).show();
        }
    }
}
