/*
 * Background task that submits a mobile recharge. It runs a MobileRechargeOp for the number,
 * amount and payment method through the account session, passing false as the executeWithSession
 * flag, and returns the resulting PaymentAction.
 */
package app.account;

import app.api.ApiException;

import app.consumption.ActionHandler;

import app.payment2.PaymentAction;

import java.util.concurrent.Callable;

public final class SubmitRequestTask implements Callable {
    public final ActionHandler gateway;
    public final String number;
    public final String amount;
    public final int paymentMethod;

    public SubmitRequestTask(ActionHandler actionHandler, String number, String amount, int paymentMethod) {
        this.gateway = actionHandler;
        this.number = number;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws ApiException {
        // Any ApiException from the operation, including a mapped recharge error, reaches the
        // caller of call unchanged.
        AccountSession accountSession = (AccountSession) this.gateway.first;
        // Argument order differs from the constructor: the payment method goes second.
        return (PaymentAction) accountSession.executeWithSession(new MobileRechargeOp(this.number, this.paymentMethod, this.amount), false);
    }
}
