/*
 * Relays the outcome of one USSD request to the main thread. Each callback cancels the pending
 * timeout task on the controller's main handler. The shared AtomicBoolean then lets only the first
 * path that sets it post a result for the sender, so any later outcome is dropped.
 */
package app.sim;

import app.coroutines.DispatchTask;

import android.os.Handler;
import android.telephony.TelephonyManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UssdResponseCallback extends TelephonyManager.UssdResponseCallback {
    public final UssdController controller;
    public final DispatchTask timeoutTask;
    public final AtomicBoolean completed;
    public final UssdSender callback;

    public UssdResponseCallback(UssdController controller, DispatchTask timeoutTask, AtomicBoolean completed, UssdSender callback) {
        this.controller = controller;
        this.timeoutTask = timeoutTask;
        this.completed = completed;
        this.callback = callback;
    }

    @Override
    public final void onReceiveUssdResponse(TelephonyManager telephonyManager, String request, CharSequence response) {
        super.onReceiveUssdResponse(telephonyManager, request, response);
        Handler mainHandler = controller.mainHandler;
        // The timeout is removed before the flag is checked. If the timeout already ran,
        // compareAndSet still blocks a second result.
        mainHandler.removeCallbacks(timeoutTask);
        if (completed.compareAndSet(false, true)) {
            mainHandler.post(new DispatchTask(callback, 3, response));
        }
    }

    @Override
    public final void onReceiveUssdResponseFailed(TelephonyManager telephonyManager, String request, int errorCode) {
        super.onReceiveUssdResponseFailed(telephonyManager, request, errorCode);
        Handler mainHandler = controller.mainHandler;
        mainHandler.removeCallbacks(timeoutTask);
        if (completed.compareAndSet(false, true)) {
            // Kind 0 calls handleResult with a null message and this error code, so onReply is
            // skipped and the sender goes on to the next queued request or completes.
            mainHandler.post(new ActionRunnable(errorCode, 0, callback));
        }
    }
}
