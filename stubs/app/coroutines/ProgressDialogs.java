// Stands in for several small static helpers that the build merged under one name: the shared
// "Cargando..." progress dialog, androidx.tracing's Trace helpers, Room's blocking DAO calls, the
// biometric authenticator check and the switch of the balances notification service.
package app.coroutines;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.minobex.simple.utils.notifications.balances.BalancesNotificationService;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import kotlin.jvm.functions.Function1;

public final class ProgressDialogs {
    /** Trace.TRACE_TAG_APP */
    public static long traceTag = 1L << 12;
    public static Method asyncTraceEndMethod;
    public static ProgressDialog dialog;

    private ProgressDialogs() {
    }

    // ---- diálogo de progreso compartido ----

    public static void show(Activity activity) {
        if (dialog != null && dialog.isShowing()) {
            if (dialog.getOwnerActivity() == activity) return;
            dismiss();
        }
        if (activity.isFinishing()) return;
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setOwnerActivity(activity);
        progress.setMessage("Cargando...");
        progress.setCancelable(false);
        progress.show();
        dialog = progress;
    }

    public static void showProgress(Activity activity) {
        show(activity);
    }

    public static void dismiss() {
        ProgressDialog progress = dialog;
        dialog = null;
        if (progress != null && progress.isShowing()) {
            try {
                progress.dismiss();
            } catch (IllegalArgumentException ignored) {
                // The window was already gone with its activity.
            }
        }
    }

    public static void hide() {
        dismiss();
    }

    public static void hideProgress() {
        dismiss();
    }

    // ---- androidx.tracing ----

    public static boolean isTracingEnabled() {
        return androidx.tracing.Trace.isEnabled();
    }

    /** Trace section names are limited to 127 characters. */
    public static String truncateTraceName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }

    public static void logTraceError(String methodName, Exception e) {
        if (e instanceof InvocationTargetException) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            throw new RuntimeException(cause);
        }
        Log.v("Trace", "Unable to call " + methodName + " via reflection", e);
    }

    // ---- Room: trabajo bloqueante sobre una base ----

    public static Object performBlocking(Object database, boolean readOnly, boolean inTransaction, Function1 block) {
        return ((DatabaseBase) database).performBlocking(readOnly, inTransaction, block::invoke);
    }

    public static Object execute(Object database, boolean readOnly, boolean inTransaction, Function1 block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    public static Object runInTransaction(Object database, boolean readOnly, boolean inTransaction, Function1 block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    public static Object runOnDatabase(Object database, boolean readOnly, boolean inTransaction, Function1 block) {
        return performBlocking(database, readOnly, inTransaction, block);
    }

    // ---- biometría ----

    /** BiometricManager.Authenticators.DEVICE_CREDENTIAL is part of the allowed authenticators. */
    public static boolean allowsDeviceCredential(int authenticators) {
        return (authenticators & 32768) != 0;
    }

    // ---- notificación de saldos ----

    public static void startBalancesService(Context context) {
        Context app = context.getApplicationContext();
        ContextCompat.startForegroundService(app, new Intent(app, BalancesNotificationService.class));
    }

    /** Turns the ongoing balances notification on or off and remembers the choice. */
    public static void setEnabled(Context context, boolean enabled) {
        Context app = context.getApplicationContext();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("balances_notification_enabled", enabled).apply();
        if (enabled) {
            startBalancesService(app);
        } else {
            app.stopService(new Intent(app, BalancesNotificationService.class));
        }
    }

    // ---- HTTP ----

    /** Normalizes a media type such as "application/json" for a request body. */
    public static String toMediaType(String mediaType) {
        // Parameters are lowercased too, so charset=UTF-8 becomes charset=utf-8, while OkHttp's
        // MediaType keeps the original string as its text.
        String type = mediaType.trim().toLowerCase(Locale.US);
        if (!type.matches("[a-z0-9!#$&^_.+-]+/[a-z0-9!#$&^_.+-]+(;.*)?")) {
            throw new IllegalArgumentException("No valid media type: " + mediaType);
        }
        return type;
    }
}
