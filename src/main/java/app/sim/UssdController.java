package app.sim;

import android.os.Handler;

/**
 * The part of a USSD dialer the reply callback needs: the handler replies and timeouts run on.
 */
public class UssdController {
    public final Handler mainHandler;

    public UssdController(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }
}
