/*
 * Notification settings on SettingsHost: four stored switches whose changes go to
 * NotificationsCallback, and four activity-result launchers whose results go to other kinds of the
 * same class. The switches and launchers are public fields, and hostActivity and hostContext hand
 * the fragment's activity and context to the callbacks. Launchers are registered in onCreate. The
 * switches are built in onCreatePreferences, which SettingsHost calls from onCreateView, later in
 * the fragment lifecycle. So every launcher exists before any switch can be toggled.
 */
package com.minobex.simple.activities.settings.notifications;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.PreferenceScreen;
import androidx.preference.SwitchPreferenceCompat;

import app.settings.clicks.ActionClickListener;

import com.minobex.simple.R;
import com.minobex.simple.activities.settings.SettingsActivity;
import com.minobex.simple.utils.monitor.SpeedMonitorService;

import i.BaseActivity;

import notifications.NotificationsCallback;

/**
 * Notification settings: the "99" call notice (call screening role), the network speed in the
 * status bar, the ongoing balances notification and the plan-expiry reminders.
 */
public class NotificationsActivity extends BaseActivity {

    public static final int CODE = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SettingsActivity.showScreen(this, "Notificaciones", new NotificationsFragment(), savedInstanceState);
        findViewById(R.id.back).setOnClickListener(new ActionClickListener(2, this));
    }

    /** The switches; NotificationsCallback kinds handle their changes and launcher results. */
    public static class NotificationsFragment extends SettingsActivity.SettingsHost {

        public SwitchPreferenceCompat roleSwitch;
        public SwitchPreferenceCompat speedMonitorSwitch;
        public SwitchPreferenceCompat progressSwitch;
        public SwitchPreferenceCompat expirationSwitch;

        public ActivityResultLauncher roleRequestLauncher;
        public ActivityResultLauncher permissionsLauncher;
        public ActivityResultLauncher speedMonitorPermissionLauncher;
        public ActivityResultLauncher progressPermissionLauncher;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Launchers are registered before the fragment starts.
            roleRequestLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    (ActivityResultCallback) new NotificationsCallback(this, 0));
            permissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    (ActivityResultCallback) new NotificationsCallback(this, 1));
            speedMonitorPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    (ActivityResultCallback) new NotificationsCallback(this, 6));
            progressPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                    (ActivityResultCallback) new NotificationsCallback(this, 7));
        }

        @Override
        public void onCreatePreferences(PreferenceScreen screen) {
            roleSwitch = addSwitch(screen, "pref_call_screen", "Llamadas con 99",
                    "Avisa de quién es una llamada entrante con 99", false);
            // Kind 5 handles changes to the call-notice switch.
            roleSwitch.setOnPreferenceChangeListener(new NotificationsCallback(this, 5));
            speedMonitorSwitch = addSwitch(screen, "speed_monitor", "Velocidad de red",
                    "Muestra la velocidad en la barra de estado", false);
            // The speed switch shows whether SpeedMonitorService is running, not the stored value,
            // so it follows the service when the two differ.
            speedMonitorSwitch.setChecked(SpeedMonitorService.isRunning);
            // Kind 2 handles changes to the speed switch.
            speedMonitorSwitch.setOnPreferenceChangeListener(new NotificationsCallback(this, 2));
            // ProgressDialogs.setEnabled stores the same key and starts BalancesNotificationService.
            progressSwitch = addSwitch(screen, "balances_notification_enabled", "Saldos en notificaciones",
                    "Notificación fija con los saldos guardados", false);
            progressSwitch.setOnPreferenceChangeListener(new NotificationsCallback(this, 4));
            // SaveUssdTask programs the reminders only while "expire_notification" is on (off by default).
            expirationSwitch = addSwitch(screen, "expire_notification", "Vencimiento de planes",
                    "Recordatorio antes de que venza un plan", false);
            // Kind 3 handles changes to the expiry switch.
            expirationSwitch.setOnPreferenceChangeListener(new NotificationsCallback(this, 3));
        }

        public Activity hostActivity() {
            // requireActivity and requireContext throw IllegalStateException while the fragment is
            // not attached, so callers must use these only while it is.
            return requireActivity();
        }

        public Context hostContext() {
            return requireContext();
        }
    }
}
