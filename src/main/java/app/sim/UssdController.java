package app.sim;

/**
 * The part of a USSD dialer the reply callback needs: the handler replies and timeouts run on.
 */
public class UssdController {
    public final Object mainHandler;

    public UssdController(Object mainHandler) {
        this.mainHandler = mainHandler;
    }
}
