/*
 * Bundles several device services behind one class, with the int kind choosing behaviour. It
 * supplies the ConnectivityManager, loads EmojiCompat metadata on a short-lived background thread,
 * picks an image model loader by kind, starts fingerprint authentication and schedules
 * plan-expiration alarms. scheduleExpirationAlarm builds its PendingIntent through
 * createExpirationIntent. Most methods read the context field, which the two-argument constructors
 * set and the no-argument constructor leaves null until assigned.
 */
package app.device;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.hardware.fingerprint.FingerprintManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.util.Log;

import tasks.EmojiInitTask;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.minobex.simple.utils.expiration.PlanExpirationReceiver;

import emoji.NamedThreadFactory;

import java.io.InputStream;
import java.security.Signature;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.Mac;

import providers.SystemServiceSupplier;

import androidx.emoji2.text.EmojiCompat;

import app.data.ObjectHolder;

import loaders.UriLoader;
import loaders.ResourceLoader;
import loaders.ModelLoader;
import loaders.ModelLoaderFactory;

import auth.AuthParams;

import cancellation.CancelHolder;

import fingerprint.AuthResultCallback;

public final class DeviceServices implements SystemServiceSupplier, EmojiCompat.MetadataRepoLoader, ModelLoaderFactory {
    /**
     * Chooses the branch in build and in the two-argument constructor; the no-argument constructor
     * fixes it at 15.
     */
    public final int kind;
    public Context context;

    public DeviceServices() {
        this.kind = 15;
    }

    /**
     * Returns null on devices without the fingerprint feature, and startFingerprintAuth then
     * returns without starting anything.
     */
    public static FingerprintManager getFingerprintManager(final Context context) {
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return context.getSystemService(FingerprintManager.class);
        }
        return null;
    }

    @Override
    public void load(EmojiCompat.MetadataRepoLoaderCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory(0, "EmojiCompatInitializer");

        // The core size is 0, so at most one worker is created on demand to run the init task.
        // Because core timeout is allowed, that worker exits after 15 idle seconds. The executor
        // is also handed to the task itself.
        final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new EmojiInitTask(this, callback, executor, 2));
    }

    public void startFingerprintAuth(AuthParams authParams, CancelHolder cancelHolder, final ObjectHolder callbackHolder) {
        CancellationSignal cancellationSignal = null;
        if (cancelHolder != null) {
            // The signal is created lazily under the holder's lock so that concurrent callers
            // share one CancellationSignal. If the holder was marked cancelled before any signal
            // existed, the new signal is cancelled at once and authentication aborts immediately.
            // A null holder means no signal is passed.
            synchronized (cancelHolder) {
                if (cancelHolder.signal == null) {
                    cancelHolder.signal = new CancellationSignal();
                    if (cancelHolder.cancelled)
                        cancelHolder.signal.cancel();
                }
                cancellationSignal = cancelHolder.signal;
            }
        }
        FingerprintManager fingerprintManager = getFingerprintManager(this.context);
        if (fingerprintManager != null) {
            FingerprintManager.CryptoObject cryptoObject = null;
            // Only one primitive is wrapped, checked in the order cipher, then signature, then
            // mac. With none set, or with null authParams, authentication runs without a
            // CryptoObject.
            if (authParams != null) {
                Cipher cipher = (Cipher) authParams.cipher;
                Signature signature = (Signature) authParams.signature;
                Mac mac = (Mac) authParams.mac;
                if (cipher != null) {
                    cryptoObject = new FingerprintManager.CryptoObject(cipher);
                } else if (signature != null) {
                    cryptoObject = new FingerprintManager.CryptoObject(signature);
                } else if (mac != null) {
                    cryptoObject = new FingerprintManager.CryptoObject(mac);
                }
            }
            fingerprintManager.authenticate(cryptoObject, cancellationSignal, 0, new AuthResultCallback(callbackHolder), null);
        }
    }


    /**
     * Crea el PendingIntent de la alarma según:
     * - tipo de plan
     * - simSlot
     * - etapa
     */
    public PendingIntent createExpirationIntent(
            int simSlot,
            int stage,
            String planType
    ) {
        Context ctx = this.context;

        Intent intent = new Intent(ctx, PlanExpirationReceiver.class);
        intent.putExtra("extra_plan_type", planType);
        intent.putExtra("extra_sim_slot", simSlot);
        intent.putExtra("extra_stage", stage);

        // Request code packing keeps each slot, stage and plan type distinct. For example, slot 1,
        // stage 2 and a type whose absolute hash mod 100000 is 12345 give 10 + 1234500 + 2 =
        // 1234512. planType must be non-null because its hashCode is taken.
        int code =
                simSlot * 10 +
                        (Math.abs(planType.hashCode()) % 100000) * 100 +
                        stage;

        // An equal PendingIntent replaces the earlier alarm, and FLAG_UPDATE_CURRENT refreshes its
        // extras. Rescheduling the same slot, stage and type therefore moves the alarm rather than
        // adding a second one.
        return PendingIntent.getBroadcast(
                ctx,
                code,
                intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
    }


    /**
     * Takes the plan type first, unlike createExpirationIntent, which takes it last.
     */
    public void scheduleExpirationAlarm(
            String type,
            int simSlot,
            int stage,
            LocalDate fireDate
    ) {
        // Nunca programar alarmas vencidas
        if (fireDate.isBefore(LocalDate.now())) {
            Log.d("PLAN_EXPIRATION_DEBUG",
                    "Alarma NO programada (fecha pasada) -> type=" + type +
                            " simSlot=" + simSlot +
                            " stage=" + stage +
                            " fireDate=" + fireDate);
            return;
        }

        // Only dates before today are dropped, so a fireDate of today is still scheduled after
        // 09:00, with a trigger time already in the past. The wall time is converted using the
        // device's default zone when this runs.
        long triggerTime = fireDate
                .atTime(9, 0) // alarma siempre 9:00
                .atZone(ZoneId.systemDefault())
                .toInstant()
                .toEpochMilli();

        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        PendingIntent pi = createExpirationIntent(simSlot, stage, type);

        // On Android 12 and later, when exact alarms aren't permitted, this falls back to an
        // inexact while-idle alarm that may fire after 09:00. Returning early keeps the exact
        // call, which needs that permission, from being reached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !am.canScheduleExactAlarms()) {

            am.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerTime,
                    pi
            );
            return;
        }

        am.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                triggerTime,
                pi
        );
    }

    @Override
    public Object get() {
        // Fulfils SystemServiceSupplier; the return type is Object, so callers must cast it.
        return (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Kinds 11 and 12 wrap a loader that the multi-factory builds for Integer models, yielding
     * AssetFileDescriptor or InputStream respectively. Kinds 7 to 9 pass this factory itself as
     * the second argument.
     */
    @Override // loaders.ModelLoaderFactory
    public ModelLoader build(MultiModelLoaderFactory multiFactory) {
        // Kinds 7 to 9 share one loader type; any kind not listed, including 15, gets UriLoader
        // mode 2.
        switch (this.kind) {
            case 7:
                return new ResourceLoader(this.context, this);
            case 8:
                return new ResourceLoader(this.context, this);
            case 9:
                return new ResourceLoader(this.context, this);
            case 10:
                return new UriLoader(this.context, 0);
            case 11:
                return new ResourceLoader(this.context, multiFactory.build(Integer.class, AssetFileDescriptor.class));
            case 12:
                return new ResourceLoader(this.context, multiFactory.build(Integer.class, InputStream.class));
            case 13:
                return new UriLoader(this.context, 1);
            default:
                return new UriLoader(this.context, 2);
        }
    }

    /**
     * Stores the context unchanged, without switching to the application context and without
     * creating the channel; the boolean is never read.
     */
    public DeviceServices(Context context, int kind, boolean ignored) {
        this.kind = kind;
        this.context = context;
    }

    /**
     * Always keeps the application context rather than the one passed in.
     */
    public DeviceServices(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                this.context = context.getApplicationContext();
                break;
            case 4:
                this.context = context.getApplicationContext();
                break;
            default:
                this.context = context.getApplicationContext();
                // Kinds other than 2 and 4 register the high-importance plan expiration channel on
                // every construction.
                NotificationChannel channel = new NotificationChannel(
                        "plan_expiration_channel",
                        "Vencimiento de planes",
                        NotificationManager.IMPORTANCE_HIGH
                );
                NotificationManager nm = this.context.getSystemService(NotificationManager.class);
                nm.createNotificationChannel(channel);

                break;
        }
    }
}
