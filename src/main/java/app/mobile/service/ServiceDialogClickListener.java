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
import w1.v_2;
import app.wifi.ui.WifiDialogListener;

/**
 * Listener de diálogos: según {@code kind} confirma la consulta de una línea móvil por SMS o
 * guarda el tiempo de cierre automático de sesión elegido en la pantalla Wi-Fi.
 */
public final class ServiceDialogClickListener implements DialogInterface.OnClickListener {

    public final int        kind;
    public final Object first, second;
    public final Object third;

    /**
     * The meaning of the three objects depends on kind: screen, service and number for 0, or
     * fragment and the hours and minutes fields otherwise.
     */
    public ServiceDialogClickListener(Object o1, Object o2, Object o3, int kind) {
        this.kind = kind;
        this.first  = o1;
        this.second = o2;
        this.third  = o3;
    }

    @Override
    public final void onClick(DialogInterface d, int which) {
        switch(kind) {
            case 0: {
                ServMovilesActivity act     = (ServMovilesActivity) this.first;
                MobileService service       = (MobileService) this.second;
                String m = (String) this.third;
                // true marks the query as an SMS delivery; service may be null when the number was
                // typed by hand.
                act.viewModel.query(service, m, true);
                break;
            }
            default: {
                WifiFragment f = (WifiFragment) this.first;
                TextInputEditText hi = (TextInputEditText) this.second;
                TextInputEditText mi = (TextInputEditText) this.third;
                // Empty or non-numeric fields count as 0.
                int h = 0, m = 0;
                Editable ht = hi.getText();
                if(ht != null && !ht.toString().trim().isEmpty()) {
                    try {
                        h = Integer.parseInt(ht.toString().trim());
                    } catch(NumberFormatException e) {
                        h = 0;
                    }
                }
                Editable mt = mi.getText();
                if(mt != null && !mt.toString().trim().isEmpty()) {
                    try {
                        m = Integer.parseInt(mt.toString().trim());
                    } catch(NumberFormatException e) {
                        m = 0;
                    }
                }
                // The result is in milliseconds, for example 1 h 30 m gives 30·60000 + 1·3600000 =
                // 5400000 ms.
                long ms = m * 60000L + h * 3600000L;
                // Zero or negative totals are rejected, including negative values typed into
                // either field.
                if(ms <= 0L) {
                    f.showSnackbar("Ingresa un tiempo válido");
                    break;
                }
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && h0.d_2.a(f.O(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED)
                    f.permissionLauncher.a("android.permission.POST_NOTIFICATIONS");
                // The exact-alarm prompt is only a suggestion; the value is saved whether or not
                // the user grants it.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        && !((AlarmManager)f.O().getSystemService("alarm")).canScheduleExactAlarms()) {
                    n8.b_2 b2 = new n8.b_2(f.O());
                    ((i.d_2) b2.h).e = "Permiso necesario";
                    ((i.d_2) b2.h).g = "Para que el cierre automático de sesión sea preciso,"
                            + " activa \"Alarmas y recordatorios\" para esta app.";
                    b2.h("Ahora no");
                    b2.i("Ir a ajustes", new WifiDialogListener(f, 2));
                    b2.g();
                }
                Context ctx = f.O();
                SharedPreferences p = ctx.getSharedPreferences(v_2.a(ctx), Context.MODE_PRIVATE);
                p.edit().putLong("auto_logout_duration_millis", ms).apply();
                p.edit().putBoolean("auto_logout_feature_enabled", true).apply();
                // While a login is in progress, the logout is scheduled right away from the value
                // just saved; otherwise it is only stored for a later login.
                if(f.loginInProgress) {
                    ctx = f.O();
                    long dur =ctx.getSharedPreferences(v_2.a(ctx), Context.MODE_PRIVATE)
                            .getLong("auto_logout_duration_millis", 0L);
                    if(ctx.getSharedPreferences(v_2.a(ctx), Context.MODE_PRIVATE)
                            .getBoolean("auto_logout_feature_enabled", false) && dur > 0L)
                        LogoutScheduler.schedule(ctx, System.currentTimeMillis() + dur);
                    f.showSnackbar("Se cerrará sesión en " + h + "h " + m + "m");
                } else f.showSnackbar("Guardado: se aplicará al iniciar sesión (" + h + "h " + m + "m)");
            }
        }
    }
}
