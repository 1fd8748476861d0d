package app.sim;

import android.os.Handler;

import java.util.LinkedList;

public final class UssdSender {
    public final UssdCallHandler state;
    public final UssdListener listener;
    public final app.sim.UssdRequest result;
    public final LinkedList pending;
    public final boolean retry;

    public UssdSender(UssdCallHandler sender, UssdListener listener, UssdRequest request, LinkedList queue, boolean retryEnabled) {
        state = sender;
        this.listener = listener;
        result = request;
        pending = queue;
        retry = retryEnabled;
    }

    public final void handleResult(String message, Integer errorCode) {
        UssdListener listener = this.listener;
        // onError runs only when errorCode is null; a failure with a code skips it.
        if (errorCode == null) {
            listener.onError(result.code, message);
        }

        LinkedList pending = this.pending;
        // An empty queue ends the batch: busy is cleared before onComplete is called.
        if (pending.isEmpty()) {
            state.restarted = false;
            listener.onComplete();
            return;
        }

        Handler handler = (Handler) state.handler;
        boolean retry = this.retry;
        // The next request waits 1.5 s, reusing the same queue and retry flag.
        handler.postDelayed(() -> state.dispatch(retry, pending, listener), 1500L);
    }
}
