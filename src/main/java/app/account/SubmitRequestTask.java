package app.account;

import app.api.ApiException;

import app.consumption.ActionHandler;

import app.payment2.PaymentAction;

import java.util.concurrent.Callable;

/**
 * Submits a mobile recharge through the session of the gateway's first element.
 */
public final class SubmitRequestTask implements Callable {
    public final ActionHandler gateway;
    public final String code;
    public final String label;
    public final int mode;

    public SubmitRequestTask(ActionHandler actionHandler, String code, String label, int mode) {
        this.gateway = actionHandler;
        this.code = code;
        this.label = label;
        this.mode = mode;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ApiException {
        AccountSession accountSession = (AccountSession) this.gateway.first;
        // Argument order differs from the constructor: mode goes second as the op's retry count.
        return (PaymentAction) accountSession.executeWithSession(new MobileRechargeOp(this.code, this.mode, this.label), false);
    }
}
