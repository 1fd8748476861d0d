/*
 * Turns Wi-Fi screen button clicks into fragment and view model calls, and builds the confirmation
 * and input dialogs whose buttons WifiDialogListener and ServiceDialogClickListener handle. Both
 * alert-dialog branches return early when the fragment has no host. The time-limit dialog is
 * prefilled from the auto-logout preferences.
 */
package app.wifi.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import com.minobex.simple.R;
import com.minobex.simple.ui.wifi.WifiFragment;
import com.minobex.simple.utils.wifi.services.FloatingTimeService;
import com.google.android.material.textfield.TextInputEditText;

import elvetix.ui.SavedAccountsSheet;
import app.mobile.service.ServiceDialogClickListener;
import w1.DefaultPreferencesName;

/**
 * Dispatches Wi-Fi screen clicks by action code: 1 logs in, 2 confirms logout, 3 refreshes the
 * time left, 4 shows saved accounts, 0 starts the floating timer, and any other value edits the
 * auto-logout time limit.
 */
public final class WifiClickListener implements View.OnClickListener {

    public final WifiFragment fragment;
    public final int action;

    public WifiClickListener(WifiFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 1: {
                fragment.login();
                break;
            }

            default: {
                // Without a host the fragment is not attached, and requireContext below would
                // throw.
                if (fragment.getHost() == null) break;

                // Lazily resolves the fragment's layout inflater
                LayoutInflater inflater = fragment.layoutInflater;
                if (inflater == null) {
                    inflater = fragment.onGetLayoutInflater(null);
                    fragment.layoutInflater = inflater;
                }
                View layout = inflater.inflate(R.layout.layout_dialog_time_limit, null);
                TextInputEditText etHoras = (TextInputEditText) layout.findViewById(R.id.etHoras);
                TextInputEditText etMinutos = (TextInputEditText) layout.findViewById(R.id.etMinutos);

                Context ctx = fragment.requireContext();

                // Prefilling happens only when the limit feature is on; otherwise both fields stay
                // empty.
                boolean enabled = ctx.getSharedPreferences(
                        DefaultPreferencesName.of(ctx),
                        Context.MODE_PRIVATE
                ).getBoolean("auto_logout_feature_enabled", false);

                if (enabled) {
                    long ms = ctx.getSharedPreferences(
                            DefaultPreferencesName.of(ctx),
                            Context.MODE_PRIVATE
                    ).getLong("auto_logout_duration_millis", 0L);

                    // The stored duration in milliseconds is split into whole hours and leftover
                    // minutes, and seconds are dropped. For example, 5,400,000 ms gives 5,400,000
                    // / 3,600,000 = 1 hour and (5,400,000 % 3,600,000) / 60,000 = 30 minutes.
                    etHoras.setText(String.valueOf(ms / 3_600_000L));
                    etMinutos.setText(String.valueOf((ms % 3_600_000L) / 60_000L));
                    // Selecting the text lets typing replace the prefilled value directly.
                    etHoras.selectAll();
                    etMinutos.selectAll();
                }

                n8.MaterialAlertDialogBuilder builder = new n8.MaterialAlertDialogBuilder(fragment.requireContext());
                i.AlertParams params = (i.AlertParams) builder.params;
                params.title = "Tiempo conectado";
                params.message = "La sesión se cerrará automáticamente al cumplirse el tiempo indicado, contado desde que inicies sesión.";
                builder.withView(layout);
                // The neutral button runs WifiDialogListener code 1, which calls clearLogoutLimit
                // on the fragment. The positive button passes both input fields to
                // ServiceDialogClickListener with code 1.
                WifiDialogListener removeLimit = new WifiDialogListener(fragment, 1);
                params.neutralButtonText = "Quitar límite";
                params.neutralButtonListener = removeLimit;
                builder.withPositiveButton(
                        "Aceptar",
                        new ServiceDialogClickListener(fragment, etHoras, etMinutos, 1)
                );
                builder.applyParamsAndShow();
                break;
            }

            case 2: {
                if (fragment.getHost() == null) break;

                n8.MaterialAlertDialogBuilder dialog = new n8.MaterialAlertDialogBuilder(fragment.requireContext());
                i.AlertParams params = (i.AlertParams) dialog.params;
                params.iconId = R.drawable.ic_logout_24;
                params.title = "Cerrar sesión";
                params.message = "¿Deseas cerrar la sesión de Elvetix?";
                dialog.withNegativeButton("Cancelar");
                // The positive button runs WifiDialogListener code 0, the logout flow; the
                // negative button gets no listener.
                dialog.withPositiveButton("Cerrar sesión", new WifiDialogListener(fragment, 0));
                dialog.applyParamsAndShow();
                break;
            }

            case 3: {
                // The buttons are marked busy before the refresh starts. The available-time
                // observer in WifiObserver clears the busy flag when a new value arrives.
                fragment.setLogoutButtonsBusy(true);
                fragment.viewModel.refreshAvailableTime();
                break;
            }

            case 4: {
                SavedAccountsSheet sheet = new SavedAccountsSheet();
                sheet.host = new OverlayPermissionCallback(fragment);
                sheet.Z(fragment.getParentFragmentManager(), "saved_accounts");
                break;
            }

            case 0: {
                // loginInProgress is set true on CONNECTED and false on DISCONNECTED, so here it
                // serves as the connected flag.
                if (!fragment.loginInProgress) {
                    fragment.showSnackbar("Inicia sesión primero para usar el tiempo flotante");
                    break;
                }

                // If overlay permission is already granted, the service starts directly. Otherwise
                // the overlay-permission settings intent for this package is passed to the
                // fragment's settingsLauncher.
                if (Settings.canDrawOverlays(fragment.requireContext())) {
                    Context ctx = fragment.requireContext();
                    ctx.startForegroundService(new Intent(ctx, FloatingTimeService.class));
                    fragment.showSnackbar("Tiempo flotante activado. Arrástralo hacia abajo para cerrarlo.");
                } else {
                    fragment.settingsLauncher.a(
                            new Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + fragment.requireContext().getPackageName())
                            )
                    );
                }
                break;
            }
        }
    }
}
