package com.minobex.simple.worker;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.sim.SimCardManager;
import app.sim.UssdRequest;
import app.ussd.store.UssdRepository;

import codes.UssdCodes;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import w1.DefaultPreferencesName;

/**
 * Background balance refresh without any screen: sends the USSD queries on the selected SIM and
 * stores the replies as the Home tab does. The input "options" names one type to refresh (e.g.
 * "MINUTOS" after a call); without it (the periodic sync) every balance is queried.
 */
public class UssdSilentSyncWorker extends Worker {

    /** Request codes of the full refresh, in the order the Home tab sends them. */
    private static final int[] ALL_CODES = {1, 5, 2, 3, 4};

    public UssdSilentSyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        String option = getInputData().getString("options");
        int[] codes = ALL_CODES;
        if (option != null) {
            int code = codeFor(option);
            // A type no query answers leaves nothing to do.
            if (code < 0) {
                return Result.failure();
            }
            codes = new int[]{code};
        }

        int slot = context.getSharedPreferences(DefaultPreferencesName.of(context), Context.MODE_PRIVATE).getInt("selected_sim_slot", 1);
        SimCardManager sim = new SimCardManager(context, slot == 2 ? 2 : 1);
        if (!sim.isAvailable()) {
            return Result.failure();
        }
        TelephonyManager tm = context.getSystemService(TelephonyManager.class);
        if (tm == null) {
            return Result.failure();
        }
        TelephonyManager forSim = tm.createForSubscriptionId(sim.subscriptionId);
        if (forSim != null) {
            tm = forSim;
        }

        UssdRepository repository = new UssdRepository(context);
        HandlerThread thread = new HandlerThread("ussd-silent-sync");
        thread.start();
        boolean saved = false;
        try {
            Handler handler = new Handler(thread.getLooper());
            for (int code : codes) {
                String reply = send(tm, new UssdRequest(code).message, handler);
                if (reply != null
                        && repository.parseAndSave(sim.slot, UssdCodes.keyFor(code), UssdCodes.nameFor(code), reply)) {
                    saved = true;
                }
            }
        } finally {
            thread.quitSafely();
        }
        // Nothing stored (no reply, or replies that did not parse): WorkManager retries later.
        return saved ? Result.success() : Result.retry();
    }

    /** The request code whose reply is stored under the given type, or -1. */
    static int codeFor(String type) {
        for (int code : new int[]{1, 2, 3, 4, 5, 15}) {
            if (UssdCodes.nameFor(code).equals(type)) {
                return code;
            }
        }
        return -1;
    }

    /** Sends one USSD code and waits up to 30 s for the reply; null on failure or timeout. */
    private static String send(TelephonyManager tm, String ussd, Handler handler) {
        final String[] reply = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        try {
            tm.sendUssdRequest(ussd, new TelephonyManager.UssdResponseCallback() {
                @Override
                public void onReceiveUssdResponse(TelephonyManager telephonyManager, String request, CharSequence response) {
                    reply[0] = response != null ? response.toString() : null;
                    done.countDown();
                }

                @Override
                public void onReceiveUssdResponseFailed(TelephonyManager telephonyManager, String request, int failureCode) {
                    done.countDown();
                }
            }, handler);
            done.await(30, TimeUnit.SECONDS);
        } catch (SecurityException | InterruptedException e) {
            return null;
        }
        return reply[0];
    }
}
