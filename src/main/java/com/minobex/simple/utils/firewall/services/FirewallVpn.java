package com.minobex.simple.utils.firewall.services;

import app.coroutines.ProgressDialogs;
import app.coroutines.AllowedAppsQuery;

import receivers.DynamicReceiver;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableValueLiveData;
import androidx.lifecycle.Api29Helpers;

import com.minobex.simple.R;
import com.minobex.simple.activities.red.RedesActivity;
import com.minobex.simple.utils.firewall.dao.db.AppDatabase;

import h0.NotificationCompatBuilder;

import tasks.FirewallTask;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.signal.AppEntry;

import auth.AuthParams;

// --- FirewallVpn (VPN de app/firewall) ---
// Servicio que consiste de un túnel VPN local que permite al usuario decidir que app tiene acceso a internet
// o no, bloqueando o permitiendo todo tipo de trafico según la app elegida por el usuario, sacada de la BD.
public class FirewallVpn extends VpnService {

    private static final String TAG = "FirewallVpn";

    private static final String CHANNEL_ID = "firewall_vpn";
    private static final int NOTIF_ID = 7001;
    private static final long RELOAD_DELAY_MS = 400;

    public static final String ACTION_START = "com.minobex.simple.firewall.START";
    public static final String ACTION_RELOAD_RULES = "com.minobex.simple.firewall.RELOAD_RULES";

    public static volatile FirewallVpn instance = null;

    public static final MutableValueLiveData runningState = new MutableValueLiveData(false);
    public static volatile boolean running = false;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public ExecutorService executor;
    public AuthParams rules;

    public volatile ParcelFileDescriptor tunnel;
    // Bandera: evita que un drain arrancado tarde recrees el túnel tras detenerse.
    public volatile boolean stopped = false;

    // Recibe el broadcast cuando se instala una app
    public final DynamicReceiver packageReceiver = new DynamicReceiver(1, this);

    // --- Persistencia ON/OFF ---
    public static final String PREFS = "firewall_prefs";
    public static final String KEY_ENABLED = "enabled";

    // --- Lifecycle del Servicio ---
    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        // A single thread serializes rule rebuilds, so two applyRules runs never overlap.
        executor = Executors.newSingleThreadExecutor(); // Un solo hilo: cada tarea corre hasta terminar, sin paralelos
        rules = new AuthParams(this, 10); // app, AppDatabase
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Firewall", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("Estado del firewall");
        getSystemService(NotificationManager.class).createNotificationChannel(channel);

        // Se registra un receiver dinámico. Se usan filtros específicos para los tipos de evento 
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED); // Se detecta que una app se instale
        filter.addDataScheme("package");
        // En API 33+ se registra como no exportado; antes se protege con el permiso DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.TIRAMISU) {
            // Not exported, so other apps cannot send this broadcast.
            this.registerReceiver(packageReceiver, filter, null, null, Context.RECEIVER_NOT_EXPORTED);
            return;
        }
        String permission = getApplicationContext().getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
        // Before API 33 the receiver is guarded by the app's own non-exported permission. If
        // neither the package name nor the op package name holds it, startup fails.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            if (sdk >= Build.VERSION_CODES.Q) {
                permission = getOpPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
                if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
                    this.registerReceiver(packageReceiver, filter, permission, null);
                    return;
                }
            }
            throw new RuntimeException("Permission " + permission
                    + " is required by your application to receive broadcasts, please add it to your manifest");
        }
        this.registerReceiver(packageReceiver, filter, permission, null);
    }

    // Valida la acción recibida antes de construir/refrescar el tunel VPN
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // This is called first on every start so the service meets the foreground-service deadline
        // before any work is done.
        startForeground(NOTIF_ID, buildNotification("Aplicando reglas…"));
        // Clears the flag left by an earlier stop, so this start can build a tunnel again.
        stopped = false;

        String action = (intent != null) ? intent.getAction() : ACTION_START;
        if (ACTION_RELOAD_RULES.equals(action)) {
            // Debounce: una sola reconstrucción tras ráfagas de ACTION_PACKAGE_ADDED.
            handler.removeCallbacks(reloadTask);
            // Example: three installs within 400 ms cause only one rebuild, 400 ms after the last
            // one.
            handler.postDelayed(reloadTask, RELOAD_DELAY_MS);
        } else {
            // START_STICKY relanza con intent null → tratamos como START explícito.
            executor.execute(new FirewallTask(this, 1));
        }
        // The system may restart the service with a null intent, which the branch above treats as
        // a start.
        return START_STICKY;
    }

    @Override
    public final void onRevoke() {
        // El usuario retiró este VPN: baja bandera y rompe el ciclo de rearranque.
        saveEnabled(this, false);
        stopVpn();
        super.onRevoke();
    }

    @Override
    public final void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        // This is set before the tunnel is dropped, so a rebuild still running on the executor
        // discards its result.
        stopped = true;
        handler.removeCallbacks(reloadTask);
        try {
            unregisterReceiver(packageReceiver);
        } catch (IllegalArgumentException ignored) {}
        executor.shutdownNow();
        synchronized (this) {
            if (tunnel != null) try { tunnel.close(); } catch (IOException ignored) {}
            tunnel = null;
        }
        stopForeground(true);
        running = false;
        runningState.postValue(false);
        super.onDestroy();
    }

    public final FirewallTask reloadTask = new FirewallTask(this, 0);

    /* Punto principal de construcción del VPN local */
    public static void applyRules(FirewallVpn svc) {
        // Bails out early if the service was stopped while this task waited in the queue.
        if (svc.stopped) return;

        // Sin permiso de VPN no se puede construir la regla → apagamos limpio.
        if (prepare(svc) != null) {
            saveEnabled(svc, false);
            svc.handler.post(new FirewallTask(svc, 2));
            return;
        }

        AuthParams rules = svc.rules;
        PackageManager pm = (PackageManager) rules.packageManager;

        /* ===== Lógica principal para determinar qué apps pueden salir a internet o no ===== */
        // 1) Apps permitidas (fila presente y habilitada en la BD)
        HashSet allowed = new HashSet();
        for (AppEntry entry : (List<AppEntry>) ProgressDialogs.performBlocking(
                (app.coroutines.RoomDatabase) ((AppDatabase) rules.database).allowedAppDao().primary, true, false, new AllowedAppsQuery(13))) {
            // Only rows marked allowed count. A row that is present but not allowed still leaves
            // the app blocked.
            if (entry.allowed) {
                allowed.add(entry.packageName);
            }
        }

        // 2) Cualquier otra con INTERNET pasa a estar bloqueada
        HashSet blocked = new HashSet();
        for (ApplicationInfo info : pm.getInstalledApplications(0)) {
            String pkg = info.packageName;
            // The app itself is never blocked, so its own traffic and UI keep working.
            if (pkg.equals(((Context) rules.context).getPackageName())) continue;
            if (allowed.contains(pkg)) continue;
            // Apps without INTERNET are skipped, since they cannot reach the network anyway.
            if (pm.checkPermission(Manifest.permission.INTERNET, pkg) == PackageManager.PERMISSION_GRANTED) {
                blocked.add(pkg);
            }
        }

        /* ===== Se construye el túnel VPN local según las reglas ===== */
        ParcelFileDescriptor newTunnel = null;
        // If no apps are blocked, no tunnel is built and the tunnel is set to null below.
        if (!blocked.isEmpty() && !svc.stopped) {
            try {
                newTunnel = svc.establishTunnel(blocked);
            } catch (Exception e) {
                Log.e(TAG, "Error creando el túnel", e);
            }
        }

        // This runs under the same lock as stopVpn and onDestroy. Checking the stop flag and
        // publishing the tunnel therefore happen together, and a late tunnel is closed instead of
        // being kept.
        synchronized (svc) {
            if (svc.stopped) {
                if (newTunnel != null) try { newTunnel.close(); } catch (IOException ignored) {}
            } else {
                if (svc.tunnel != null) try { svc.tunnel.close(); } catch (IOException ignored) {}
                svc.tunnel = newTunnel;
                if (newTunnel != null) {
                    // "Drena" el túnel: lee y descarta los paquetes de las apps bloqueadas.
                    InputStream in = new FileInputStream(newTunnel.getFileDescriptor());
                    byte[] buf = new byte[65536];
                    // Only blocked apps are routed into the tunnel. Reading and discarding their
                    // packets is what cuts them off. The loop ends when the tunnel is closed and
                    // read returns -1 or throws.
                    Thread drain = new Thread(() -> {
                        try {
                            // read() bloquea el hilo hasta que llegan paquetes o se cierra el túnel.
                            int n;
                            while ((n = in.read(buf)) >= 0) {
                                if (n == 0) Thread.yield();
                            }
                        } catch (IOException ignored) {
                            // túnel cerrado
                        }
                    }, "firewall-drain");
                    // A daemon thread so it never keeps the process alive.
                    drain.setDaemon(true);
                    drain.start();
                }
            }
        }

        // Si se detuvo mientras tanto, no se actualiza el estado
        if (svc.stopped) return;

        String summary = newTunnel == null ? "Sin apps bloqueadas" : blocked.size() + " apps bloqueadas";
        svc.getSystemService(NotificationManager.class)
                .notify(NOTIF_ID, svc.buildNotification(summary));
        running = true;
        runningState.postValue(true);
    }

    // Inicia el servicio con la acción indicada
    public static void sendCommand(Context context, String action) {
        Intent intent = new Intent(context, FirewallVpn.class).setAction(action);
        try {
            // If the foreground start is refused, a plain start is tried. If that also fails, it
            // is only logged.
            context.startForegroundService(intent);
        } catch (Exception e) {
            try {
                context.startService(intent);
            } catch (Exception e1) {
                Log.w(TAG, "No se pudo iniciar el servicio: " + e1.getMessage());
            }
        }
    }

    public static void saveEnabled(Context context, boolean on) {
        // apply() writes asynchronously. The value is read back under the same file and key names.
        context.getApplicationContext().getSharedPreferences(PREFS, MODE_PRIVATE)
                .edit().putBoolean(KEY_ENABLED, on).apply();
    }

    // Llamado por applyRules(). Crea el túnel VPN con las reglas sacadas de la BD
    public final ParcelFileDescriptor establishTunnel(HashSet blockedPackages) {
        // Default routes for IPv4 and IPv6 capture all traffic from the listed apps. The /32 and
        // /128 addresses are local to the tunnel only.
        VpnService.Builder builder = new VpnService.Builder()
                .setSession("Servicel Firewall")
                .addAddress("10.111.222.1", 32)
                .addAddress("fd00:111:222::1", 128)
                .addRoute("0.0.0.0", 0)
                .addRoute("::", 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Api29Helpers.setNotMetered(builder);
        }
        int allowedCount = 0;
        for (String packageName : (HashSet<String>) blockedPackages) {
            try {
                // Used inversely: the blocked apps are the ones "allowed" into the tunnel, so
                // every other app bypasses it.
                builder.addAllowedApplication(packageName);
                allowedCount++;
            } catch (PackageManager.NameNotFoundException e) {
                // app desinstalada entre consultas; se ignora
            }
        }
        // If every package vanished, no tunnel is established, since a builder with no listed apps
        // would route all apps.
        if (allowedCount == 0) return null;
        return builder.establish();
    }

    public final void stopVpn() {
        // This flag and the lock below keep a rebuild that is still running from installing a new
        // tunnel after stop.
        stopped = true;
        handler.removeCallbacks(reloadTask);
        synchronized (this) {
            if (tunnel != null) try { tunnel.close(); } catch (IOException ignored) {}
            tunnel = null;
        }
        running = false;
        runningState.postValue(false);
        stopForeground(true);
        stopSelf();
    }

    public final Notification buildNotification(String text) {
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                new Intent(this, RedesActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompatBuilder builder = new NotificationCompatBuilder(this, CHANNEL_ID);
        builder.notification.icon = R.drawable.ic_firewall_24;
        builder.contentTitle = NotificationCompatBuilder.limitCharSequenceLength("Firewall activo");
        builder.contentText = NotificationCompatBuilder.limitCharSequenceLength(text);
        builder.contentIntent = pi;
        // Ongoing and alert-once are applied on top of the foreground status; the summary text
        // replaces the text under NOTIF_ID on each update.
        builder.setFlag(Notification.FLAG_ONGOING_EVENT);
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
        builder.priority = NotificationCompat.PRIORITY_LOW;
        builder.visibility = NotificationCompat.VISIBILITY_PUBLIC;
        return builder.build();
    }
}
