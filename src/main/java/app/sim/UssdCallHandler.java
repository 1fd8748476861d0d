/*
 * Serves three unrelated jobs, chosen by the constructor, and reuses the untyped fields for each.
 * When built from an activity, start and dispatch run a queue of USSD requests one at a time
 * against the supplied SIM. Each request goes either through TelephonyManager.sendUssdRequest or
 * as a tel: call intent, and each outcome is reported to a UssdSender as a code. When built from a
 * saved-state owner, attach runs the given action once and registers a lifecycle observer. As an
 * HTTP exchange, the fields hold a call, an exchange finder and a codec, and failures pass through
 * setError; all three roles share the restarted flag.
 */
package app.sim;

import kotlin.jvm.functions.Function0;
import app.coroutines.DispatchLambda;
import app.coroutines.DispatchTask;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

import androidx.lifecycle.Lifecycle;

import dc.ResponseBuilder;

import hc.RealConnection;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kc.StreamResetException;

public final class UssdCallHandler {
    public Object reference;
    public Object handler;
    public Object client;
    public Object host;
    /**
     * This is true while a queue is being processed, after attach has run, or once setError has
     * recorded a failure.
     */
    public boolean restarted;

    public UssdCallHandler(i.BaseActivity activity, androidx.core.util.Supplier<Object> simSource) {
        this.restarted = false;
        this.host = activity;
        this.client = activity.getApplicationContext();
        this.handler = new Handler(Looper.getMainLooper());
        this.reference = simSource;
    }

    /**
     * host must be the g2.SavedStateRegistryOwner owner for attach(), and client the action attach() invokes.
     */
    public UssdCallHandler(g2.SavedStateRegistryOwner owner, Function0 savedStateRegistry) {
        this.host = owner;
        this.client = savedStateRegistry;
        h2.SavedStateRegistryImpl store = new h2.SavedStateRegistryImpl(new DispatchLambda(3, this));
        this.reference = store;
        this.handler = new g2.SavedStateRegistry(store);
    }

    /**
     * This constructor leaves reference and handler null, so they must be assigned before any
     * method that casts them. With host null, start always takes the USSD path.
     */
    public UssdCallHandler() {
        this.restarted = false;
        this.host = null;
        this.client = null;
    }

    /**
     * The flags reach call.messageDone as (requestDone, responseDone), the reverse of this
     * method's parameter order.
     */
    public IOException finishRequest(boolean responseDone, boolean requestDone, IOException e) {
        hc.RealCall call = (hc.RealCall) this.host;
        if (e != null) {
            setError(e);
        }
        // setError runs first so that the connection's failure counters are updated before
        // messageDone receives the exception, and messageDone's return value is passed straight
        // back.
        return call.messageDone(this, requestDone, responseDone, e);
    }

    /**
     * Must run while the owner's lifecycle is still INITIALIZED, and at most once. The action runs
     * before the observer is registered and restarted is set last, so if the action throws, attach
     * is not marked as done.
     */
    public void attach() {
        androidx.lifecycle.RegistryLifecycleOwner owner = (g2.SavedStateRegistryOwner) this.host;
        if (owner.getLifecycleRegistry().currentLifecycleState != Lifecycle.State.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
        }
        if (this.restarted) {
            throw new IllegalStateException("SavedStateRegistry was already attached.");
        }
        ((Function0) this.client).invoke();
        owner.getLifecycleRegistry().addObserver(new h2.SavingStateObserver(0, this));
        this.restarted = true;
    }

    public ResponseBuilder nextRequest(boolean expectContinue) {
        try {
            try {
                // lets the IOException handler below compile
                if (false) {
                    throw (IOException) null;
                }
                // Any IOException from readResponseHeaders reaches setError before it propagates. A
                // null builder is returned as is, with no back-reference set.
                ResponseBuilder builder = ((ic.ExchangeCodec) this.reference).readResponseHeaders(expectContinue);
                if (builder != null) {
                    builder.exchange = this;
                }

                return builder;
            } catch (IOException e) {
                setError(e);
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow lets the IOException leave a method that has no throws clause, and
            // callers receive the original exception object rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The restarted flag and the client callback are updated before the connection lock is taken.
     * Inside it, a StreamResetException with errorCode 8 bumps refusedStreamCount, and only the
     * second and later such errors set noNewExchanges and bump routeFailureCount. An errorCode of 9
     * is ignored only when call.canceled is true, and any other errorCode sets noNewExchanges and
     * bumps routeFailureCount. Other errors set noNewExchanges only when connection.http2Connection
     * is null or the error is a ConnectionShutdownException, and they report and bump
     * routeFailureCount only while successCount is 0.
     */
    public void setError(IOException e) {
        this.restarted = true;
        ((hc.ExchangeFinder) this.client).trackFailure(e);
        RealConnection connection = ((ic.ExchangeCodec) this.reference).connection();
        hc.RealCall call = (hc.RealCall) this.host;
        // The counters change while this thread holds the connection's monitor, so the increment
        // and compare on refusedStreamCount happen as one step for any thread that locks the same
        // connection.
        synchronized (connection) {
            if (e instanceof StreamResetException) {
                if (((StreamResetException) e).errorCode == 8) {
                    ++connection.refusedStreamCount;
                    if (connection.refusedStreamCount > 1) {
                        connection.noNewExchanges = true;
                        ++connection.routeFailureCount;
                        return;
                    }
                } else if (((StreamResetException) e).errorCode != 9 || !call.canceled) {
                    connection.noNewExchanges = true;
                    ++connection.routeFailureCount;
                    return;
                }
            } else if (connection.http2Connection == null || e instanceof kc.ConnectionShutdownException) {
                connection.noNewExchanges = true;
                if (connection.successCount == 0) {
                    RealConnection.connectFailed(call.client, connection.route, e);
                    ++connection.routeFailureCount;
                }
            }

        }
    }

    /**
     * Does nothing while a queue is already running. An empty queue, or a SIM that is missing or
     * unavailable, completes the listener at once and leaves restarted unchanged. Otherwise
     * restarted is set before the first dispatch, so a second start call during processing is
     * ignored.
     */
    public void start(boolean forceUssd, LinkedList<UssdRequest> requests, UssdListener listener) {
        if (!this.restarted) {
            if (requests.isEmpty()) {
                listener.onComplete();
                return;
            }
            boolean useUssd = this.host == null || forceUssd;
            SimCardManager sim = (SimCardManager) ((androidx.core.util.Supplier<?>) this.reference).get();
            if (sim != null && sim.isAvailable()) {
                this.restarted = true;  // marks the queue as being processed
                dispatch(useUssd, requests, listener);
            } else {
                listener.onComplete();
            }
        }
    }

    /**
     * Takes one request from the head of the queue and hands the rest of the queue, with this
     * handler, to a UssdSender. An empty queue or an unavailable SIM clears restarted and
     * completes the listener. Each failed check reports a code through handleResult and stops: -9
     * for a call with no live activity, -8 for USSD when the activity is gone, -5 for a bad code,
     * -1 for no context or a missing permission, -2 for the SIM, -4 for telephony, and -7 for a
     * send failure.
     */
    public void dispatch(boolean useUssd, LinkedList<UssdRequest> requests, UssdListener listener) {
        UssdRequest request = requests.poll();
        if (request == null) {
            restarted = false;
            listener.onComplete();
            return;
        }
        int requestCode = request.code;
        SimCardManager sim = (SimCardManager) ((androidx.core.util.Supplier<?>) reference).get();
        if (sim == null || !sim.isAvailable()) {
            restarted = false;
            listener.onComplete();
            return;
        }
        listener.onProgress(requestCode);
        UssdDialer dialer = host != null
                ? new UssdDialer((i.BaseActivity) host, sim)
                : new UssdDialer((Context) client, sim);
        String code = request.message;
        UssdSender sender = new UssdSender(this, listener, request, requests, useUssd);

        Context ctx = dialer.context;
        WeakReference<Activity> weakActivity = dialer.activityRef;
        SimCardManager simParam = dialer.sim;
        Activity activity = weakActivity != null ? weakActivity.get() : null;
        boolean activityOk = activity != null && !activity.isFinishing() && !activity.isDestroyed();
        if (!useUssd) {
            if (!activityOk) { sender.handleResult(null, -9); return; }
        } else if (weakActivity != null && !activityOk) {
            sender.handleResult(null, -8); return;
        }
        if (code == null || code.trim().isEmpty()) { sender.handleResult(null, -5); return; }
        String trimmed = code.trim();
        // Example: " *123# " trims to "*123#" and continues, while "*123" ends with -5.
        if (!trimmed.endsWith("#")) { sender.handleResult(null, -5); return; }

        if (ctx == null) { sender.handleResult(null, -1); return; }
        String[] perms = new String[]{
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE
        };
        for (String perm : perms) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(ctx, perm) != PackageManager.PERMISSION_GRANTED) {
                sender.handleResult(null, -1);
                return;
            }
        }

        if (simParam == null || !simParam.isAvailable()) {
            sender.handleResult(null, -2);
            return;
        }

        if (!useUssd) {
            try {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // Uri.encode percent-encodes '#' as %23, so it is dialled rather than parsed as a
                // URI fragment.
                Uri uri = Uri.parse("tel:" + Uri.encode(trimmed));
                intent.setData(uri);

                PhoneAccountHandle handle = null;
                // A negative subscription id skips the lookup. The SIM is matched by comparing its
                // id as a string with each phone account id, and a lookup failure is swallowed, so
                // the intent goes out with no handle and the system chooses the account.
                if (simParam.subscriptionId >= 0) {
                    try {
                        TelecomManager tm = (TelecomManager) activity.getSystemService(Context.TELECOM_SERVICE);
                        if (tm != null) {
                            List<PhoneAccountHandle> accounts = tm.getCallCapablePhoneAccounts();
                            if (accounts != null) {
                                for (PhoneAccountHandle ph : accounts) {
                                    if (String.valueOf(simParam.subscriptionId).equals(ph.getId())) {
                                        handle = ph;
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception ignored) {}
                }
                if (handle != null) {
                    intent.putExtra(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE, handle);
                }
                activity.startActivity(intent);
                // Success is reported as soon as the call activity starts, with no result text and
                // no wait for the call itself.
                sender.handleResult(null, null);
            } catch (Exception e) {
                sender.handleResult(null, -7);
            }
            return;
        }

        Handler handler = dialer.handler;
        TelephonyManager tm;
        try {
            tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            sender.handleResult(null, -4);
            return;
        }
        if (tm == null) { sender.handleResult(null, -4); return; }

        try {
            // Targets the SIM's subscription. If that call throws or returns null, the default
            // TelephonyManager from the context is used.
            TelephonyManager candidate = tm.createForSubscriptionId(simParam.subscriptionId);
            if (candidate != null) tm = candidate;
        } catch (Exception ignored) {}

        // done is passed to both the timeout task and the response callback. The catch blocks
        // below report only if their compareAndSet succeeds, so they never report after another
        // holder has set done. The timeout is posted before sending.
        AtomicBoolean done = new AtomicBoolean(false);
        DispatchTask timeout = new DispatchTask(done, 2, sender);
        handler.postDelayed(timeout, dialer.timeoutMs);

        try {
            UssdResponseCallback callback = new UssdResponseCallback(dialer, timeout, done, sender);
            tm.sendUssdRequest(trimmed, callback, handler);
        } catch (SecurityException se) {
            // A synchronous failure removes the pending timeout. A SecurityException maps to -1,
            // as a missing permission does, and any other exception maps to -7.
            handler.removeCallbacks(timeout);
            if (done.compareAndSet(false, true)) {
                sender.handleResult(null, -1);
            }
        } catch (Exception e) {
            handler.removeCallbacks(timeout);
            if (done.compareAndSet(false, true)) {
                sender.handleResult(null, -7);
            }
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
