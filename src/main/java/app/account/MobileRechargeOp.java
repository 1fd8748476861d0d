/*
 * Sets up a mobile top-up. It formats the service number, normalizes the amount, has the handler
 * validate both, stores the recharge data in the remote session with a PUT, and then fetches the
 * payment method from the session client. An ApiException from the PUT is translated by
 * ActionHandler.mapRechargeError.
 */
package app.account;

import app.api.ApiException;

import config.ApiConfig;

import app.consumption.ActionHandler;

import http.ApiClient;

import phone.PhoneNumbers;

import requests.RequestContext;

import session.SessionClient;

public final class MobileRechargeOp implements Operation {
    public final String serviceNumber;
    public final String amount;
    public final int paymentMethod;

    public MobileRechargeOp(String serviceNumber, int paymentMethod, String amount) {
        this.serviceNumber = serviceNumber;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
    }

    @Override // app.account.Operation
    public final Object execute(RequestContext requestContext) throws ApiException {
        ActionHandler handler = (ActionHandler) requestContext.handler;
        String service = PhoneNumbers.format(this.serviceNumber);
        String normalizedAmount = ActionHandler.normalizeAmount(this.amount);
        // Validation receives the raw number and amount, not the formatted ones, and it runs
        // before any request is sent.
        handler.validateServiceWithoutCard(this.serviceNumber, this.amount);
        try {
            // The response is not inspected; only a thrown ApiException counts as a failure here.
            ApiClient.request((ApiConfig) handler.first, "PUT", "/servicios_moviles/servicios_moviles/servicios_moviles_api", ApiClient.params("operacion", "set_datos_session_recarga_movil", "moneda", 1, "importe", normalizedAmount, "servicio", service, "tipo_pago_ema", 1, "cantidad", 1));
        } catch (ApiException e) {
            throw ActionHandler.mapRechargeError(e);
        }
        // The handler's second field must hold the SessionClient, in the same way that its first
        // holds the ApiConfig.
        return ((SessionClient) handler.second).fetch(this.paymentMethod);
    }
}
