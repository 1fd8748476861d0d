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
import w1.v_2;

/**
 * Dispatches Wi-Fi screen clicks by action code: 1 logs in, 2 confirms logout, 3 logs out
 * directly, 4 shows saved accounts, 0 starts the floating timer, and any other value edits the
 * auto-logout time limit.
 */
public final class WifiClickListener implements View.OnClickListener {

    public final WifiFragment fragment;
    public final int action;

    public WifiClickListener(WifiFragment f, int action) {
        this.action = action;
        this.fragment = f;
    }

    @Override
    public final void onClick(View view) {
        final WifiFragment f = this.fragment;
        switch (action) {
            case 1: {
                f.login();
                break;
            }

            default: {
                // Skips the dialog when the fragment has no host, since the builder below needs
                // its context.
                if (f.j() == null) break;

                // Lazily resolves the fragment's layout inflater
                LayoutInflater inflater = f.Q;
                if (inflater == null) {
                    inflater = f.C(null);
                    f.Q = inflater;
                }
                View layout = inflater.inflate(R.layout.layout_dialog_time_limit, null);
                TextInputEditText etHoras = (TextInputEditText) layout.findViewById(R.id.etHoras);
                TextInputEditText etMinutos = (TextInputEditText) layout.findViewById(R.id.etMinutos);

                Context ctx = f.O();

                boolean enabled = ctx.getSharedPreferences(
                        v_2.a(ctx),
                        Context.MODE_PRIVATE
                ).getBoolean("auto_logout_feature_enabled", false);

                // Prefills the fields only when the feature is on; otherwise they stay empty.
                if (enabled) {
                    long ms = ctx.getSharedPreferences(
                            v_2.a(ctx),
                            Context.MODE_PRIVATE
                    ).getLong("auto_logout_duration_millis", 0L);

                    // Splits the stored milliseconds into whole hours and leftover minutes;
                    // seconds are dropped. Example: 5,400,000 ms gives 1 hour and 30 minutes.
                    etHoras.setText(String.valueOf(ms / 3_600_000L));
                    etMinutos.setText(String.valueOf((ms % 3_600_000L) / 60_000L));
                    // Selecting the text lets typing replace the prefilled value.
                    etHoras.selectAll();
                    etMinutos.selectAll();
                }

                n8.b_2 b = new n8.b_2(f.O());
                i.d_2 params = (i.d_2) b.h;
                params.e = "Tiempo conectado";
                params.g = "La sesión se cerrará automáticamente al cumplirse el tiempo indicado, contado desde que inicies sesión.";
                b.j(layout);
                // Action 1 of the dialog listener clears the stored limit.
                WifiDialogListener removeLimit = new WifiDialogListener(f, 1);
                params.l = "Quitar límite";
                params.m = removeLimit;
                b.i(
                        "Aceptar",
                        new ServiceDialogClickListener(f, etHoras, etMinutos, 1)
                );
                b.g();
                break;
            }

            case 2: {
                if (f.j() == null) break;

                n8.b_2 dialog = new n8.b_2(f.O());
                i.d_2 params = (i.d_2) dialog.h;
                params.c = R.drawable.ic_logout_24;
                params.e = "Cerrar sesión";
                params.g = "¿Deseas cerrar la sesión de Elvetix?";
                dialog.h("Cancelar");
                dialog.i("Cerrar sesión", new WifiDialogListener(f, 0));
                dialog.g();
                break;
            }

            case 3: {
                // Marks the logout buttons busy before the request so they cannot be pressed
                // twice.
                f.setLogoutButtonsBusy(true);
                f.viewModel.logout();
                break;
            }

            case 4: {
                SavedAccountsSheet sheet = new SavedAccountsSheet();
                sheet.host = new OverlayPermissionCallback(f);
                sheet.Z(f.i(), "saved_accounts");
                break;
            }

            case 0: {
                // The floating timer is offered only while a session is active.
                if (!f.loginInProgress) {
                    f.showSnackbar("Inicia sesión primero para usar el tiempo flotante");
                    break;
                }

                // The foreground service draws over other apps, so it starts only with the overlay
                // permission; otherwise the system settings page is opened through the launcher,
                // whose result is handled elsewhere.
                if (Settings.canDrawOverlays(f.O())) {
                    Context ctx = f.O();
                    ctx.startForegroundService(new Intent(ctx, FloatingTimeService.class));
                    f.showSnackbar("Tiempo flotante activado. Arrástralo hacia abajo para cerrarlo.");
                } else {
                    f.settingsLauncher.a(
                            new Intent(
                                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + f.O().getPackageName())
                            )
                    );
                }
                break;
            }
        }
    }
}
