package sim;

import app.sim.UssdCallHandler;
import app.sim.UssdListener;
import app.sim.UssdRequest;

import i.BaseActivity;

import java.util.LinkedList;

/**
 * The transfer screen's USSD sender: a UssdCallHandler bound to the screen, sending through the SIM
 * its supplier gives.
 */
public final class TransferUssdSender {
    public final UssdCallHandler handler;

    public TransferUssdSender(BaseActivity activity, androidx.core.util.Supplier<Object> simSource) {
        // Each sender has its own UssdCallHandler, bound to this activity and SIM source.
        this.handler = new UssdCallHandler(activity, simSource);
    }

    /** Sends the queued requests in order (forceUssd as in UssdCallHandler.start). */
    public void process(boolean forceUssd, LinkedList<UssdRequest> requests, UssdListener listener) {
        // Requests are sent in the list's order.
        handler.start(forceUssd, requests, listener);
    }
}
