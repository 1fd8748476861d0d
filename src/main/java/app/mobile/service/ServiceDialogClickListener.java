/*
 * Handles a dialog's positive button for two screens, with kind choosing the case and first,
 * second and third holding that case's arguments as plain Objects. Kind 0 runs the mobile line
 * query with the SMS flag set. Any other kind reads hours and minutes from the Wi-Fi fragment's
 * fields, stores the duration and enables auto-logout in the default shared preferences, and
 * schedules the logout at once if a login is in progress. Callers must pass objects of the types
 * each case casts to, or onClick throws ClassCastException.
 */
package app.mobile.service;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Editable;

import com.minobex.simple.activities.tienda.moviles.ServMovilesActivity;
import com.minobex.simple.ui.wifi.WifiFragment;
import com.google.android.material.textfield.TextInputEditText;

import logout.LogoutScheduler;
import model.MobileService;
import w1.DefaultPreferencesName;
import app.wifi.ui.WifiDialogListener;

/**
 * Listener de diálogos: según {@code kind} confirma la consulta de una línea móvil por SMS o
 * guarda el tiempo de cierre automático de sesión elegido en la pantalla Wi-Fi.
 */
public final class ServiceDialogClickListener implements DialogInterface.OnClickListener {

    public final int        kind;
    public final Object first, second;
    public final Object third;

    public ServiceDialogClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first  = first;
        this.second = second;
        this.third  = third;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(kind) {
            case 0: {
                ServMovilesActivity act     = (ServMovilesActivity) this.first;
                MobileService service       = (MobileService) this.second;
                String number = (String) this.third;
                // The third argument is true here, where the user has confirmed the SMS prompt.
                act.viewModel.query(service, number, true);
                break;
            }
            default: {
                WifiFragment fragment = (WifiFragment) this.first;
                TextInputEditText hoursInput = (TextInputEditText) this.second;
                TextInputEditText minutesInput = (TextInputEditText) this.third;
                // Blank, missing or non-numeric fields count as 0, so filling just one field is
                // enough.
                int h = 0, m = 0;
                Editable hoursText = hoursInput.getText();
                if(hoursText != null && !hoursText.toString().trim().isEmpty()) {
                    try {
                        h = Integer.parseInt(hoursText.toString().trim());
                    } catch(NumberFormatException e) {
                        h = 0;
                    }
                }
                Editable minutesText = minutesInput.getText();
                if(minutesText != null && !minutesText.toString().trim().isEmpty()) {
                    try {
                        m = Integer.parseInt(minutesText.toString().trim());
                    } catch(NumberFormatException e) {
                        m = 0;
                    }
                }
                // Total in milliseconds: 1 hour and 30 minutes gives 1 × 3,600,000 + 30 × 60,000 =
                // 5,400,000; the long constants keep the products in long arithmetic.
                long ms = m * 60000L + h * 3600000L;
                // Only the sum is checked, so two empty or zero fields are rejected, while a
                // negative part passes when the other outweighs it, such as h = 1, m = -30 giving
                // 1,800,000.
                if(ms <= 0L) {
                    fragment.showSnackbar("Ingresa un tiempo válido");
                    break;
                }
                // On Android 13 and later the notification permission name goes to the fragment's
                // permissionLauncher when not granted; the save below goes ahead either way.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)
                    fragment.permissionLauncher.a("android.permission.POST_NOTIFICATIONS");
                // On Android 12 and later, without exact-alarm access a prompt offers to open
                // settings through WifiDialogListener; it does not hold back the save either.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && !((AlarmManager)fragment.requireContext().getSystemService("alarm")).canScheduleExactAlarms()) {
                    n8.MaterialAlertDialogBuilder alarmPrompt = new n8.MaterialAlertDialogBuilder(fragment.requireContext());
                    ((i.AlertParams) alarmPrompt.params).title = "Permiso necesario";
                    ((i.AlertParams) alarmPrompt.params).message = "Para que el cierre automático de sesión sea preciso,"
                            + " activa \"Alarmas y recordatorios\" para esta app.";
                    alarmPrompt.withNegativeButton("Ahora no");
                    alarmPrompt.withPositiveButton("Ir a ajustes", new WifiDialogListener(fragment, 2));
                    alarmPrompt.applyParamsAndShow();
                }
                Context ctx = fragment.requireContext();
                SharedPreferences prefs = ctx.getSharedPreferences(DefaultPreferencesName.of(ctx), Context.MODE_PRIVATE);
                prefs.edit().putLong("auto_logout_duration_millis", ms).apply();
                prefs.edit().putBoolean("auto_logout_feature_enabled", true).apply();
                // During a login the duration is read back and the logout scheduled at now plus
                // that duration; apply() updates the in-memory preferences at once, so this read
                // sees the values just written. Otherwise the value waits for the next login.
                if(fragment.loginInProgress) {
                    ctx = fragment.requireContext();
                    long dur =ctx.getSharedPreferences(DefaultPreferencesName.of(ctx), Context.MODE_PRIVATE)
                            .getLong("auto_logout_duration_millis", 0L);
                    if(ctx.getSharedPreferences(DefaultPreferencesName.of(ctx), Context.MODE_PRIVATE)
                            .getBoolean("auto_logout_feature_enabled", false) && dur > 0L)
                        LogoutScheduler.schedule(ctx, System.currentTimeMillis() + dur);
                    fragment.showSnackbar("Se cerrará sesión en " + h + "h " + m + "m");
                } else fragment.showSnackbar("Guardado: se aplicará al iniciar sesión (" + h + "h " + m + "m)");
            }
        }
    }
}
