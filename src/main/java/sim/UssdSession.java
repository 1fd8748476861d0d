package sim;

import android.app.Activity;

import app.sim.UssdCallHandler;
import app.sim.UssdListener;

import java.util.LinkedList;

/**
 * The USSD queue of a screen under the name the Plans tab uses: the same runner as
 * app.sim.UssdCallHandler (bound to the activity and to where the current SIM comes from).
 */
public final class UssdSession {
    public final UssdCallHandler handler;

    /**
     * Fails with ClassCastException for an activity not derived from BaseActivity.
     */
    public UssdSession(Activity activity, androidx.core.util.Supplier<Object> simSource) {
        // The screens that run USSD queues are hosted by the app's activity base.
        this.handler = new UssdCallHandler((i.BaseActivity) activity, simSource);
    }

    /** Runs the requests in order; forceUssd sends them as USSD instead of dialing them. */
    public void execute(boolean forceUssd, LinkedList requests, UssdListener listener) {
        // requests is an untyped list; it must hold only UssdRequest items, as handler.start
        // expects.
        handler.start(forceUssd, requests, listener);
    }
}
