package requests;

import java.util.concurrent.Callable;

import app.account.AccountSession;
import app.account.CartPaymentOp;
import app.api.ApiException;
import app.consumption.ActionHandler;

/**
 * Pays the store cart with the chosen method (1 or 2) through the session of the gateway's first
 * element; kind 1 is the cart payment.
 */
public final class CardsRequest implements Callable {
    public final int method;
    public final int kind;
    public final ActionHandler gateway;

    public CardsRequest(int method, int kind, ActionHandler gateway) {
        this.method = method;
        this.kind = kind;
        this.gateway = gateway;
    }

    @Override
    public final Object call() throws ApiException {
        // gateway.first must be an AccountSession; kind is not read here.
        AccountSession accountSession = (AccountSession) this.gateway.first;
        // Only method changes what is sent; the payment runs inside the account's session.
        return accountSession.executeWithSession(new CartPaymentOp(this.method), false);
    }
}
