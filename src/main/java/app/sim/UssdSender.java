package app.sim;

import android.os.Handler;

import java.util.LinkedList;

public final class UssdSender {
    public final UssdCallHandler callHandler;
    public final UssdListener listener;
    public final UssdRequest request;
    public final LinkedList pending;
    public final boolean useUssd;

    public UssdSender(UssdCallHandler callHandler, UssdListener listener, UssdRequest request, LinkedList queue, boolean useUssd) {
        this.callHandler = callHandler;
        this.listener = listener;
        this.request = request;
        pending = queue;
        this.useUssd = useUssd;
    }

    public final void handleResult(String message, Integer errorCode) {
        // onReply runs only when errorCode is null; a failure with a code skips it.
        if (errorCode == null) {
            listener.onReply(request.code, message);
        }

        // An empty queue ends the batch: busy is cleared before onComplete is called.
        if (pending.isEmpty()) {
            callHandler.restarted = false;
            listener.onComplete();
            return;
        }

        Handler handler = (Handler) callHandler.handler;
        // The next request waits 1.5 s, reusing the same queue and USSD flag.
        handler.postDelayed(() -> callHandler.dispatch(useUssd, pending, listener), 1500L);
    }
}
