/*
 * Prepares payment of a shopping cart. It reads the per-category totals stored in the cart, sums
 * them and rounds the sum, and sends the amount with the cart id in a PUT to the cart API. On an
 * HTTP 200 it asks the session client to fetch the chosen payment method. An empty cart or a
 * non-200 reply ends the call with an ApiException, and no payment fetch is made.
 */
package app.account;

import app.api.ApiException;

import cart.Cart;

import config.ApiConfig;

import app.consumption.ServiceRequest;

import http.ApiClient;

import requests.RequestContext;

import responses.ApiResponse;

import session.SessionClient;

public final class CartPaymentOp implements Operation {
    /**
     * Payment method code, passed unchanged to SessionClient.fetch once the cart amount has been
     * set.
     */
    public final int paymentMethod;

    public CartPaymentOp(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override // app.account.Operation
    public final Object execute(RequestContext requestContext) throws ApiException {
        ServiceRequest serviceRequest = (ServiceRequest) requestContext.request;
        Cart cart = serviceRequest.getCart();
        // The cart is rejected before any network call, so an empty cart never reaches the API.
        if (cart.count() == 0) {
            throw new ApiException("El carrito está vacío", 0, "cart_empty");
        }
        // Stays zero unless the GESNAUTA entry is present and parses.
        double gesnautaTotal = 0.0d;
        double ecrmTotal;
        try {
            String ecrmText = cart.get("totalECRM");
            // A missing total counts as zero, and so does one that fails to parse; for example
            // totalECRM "abc" with totalEMA "5.5" gives a subtotal of 5.5.
            ecrmTotal = ecrmText != null ? Double.parseDouble(ecrmText) : 0.0d;
        } catch (NumberFormatException unused) {
            ecrmTotal = 0.0d;
        }
        double emaTotal;
        try {
            String emaText = cart.get("totalEMA");
            emaTotal = emaText != null ? Double.parseDouble(emaText) : 0.0d;
        } catch (NumberFormatException unused) {
            emaTotal = 0.0d;
        }
        double subtotal = emaTotal + ecrmTotal;
        try {
            String gesnautaText = cart.get("totalGESNAUTA");
            if (gesnautaText != null) {
                gesnautaTotal = Double.parseDouble(gesnautaText);
            }
        } catch (NumberFormatException unused) {
        }
        // Rounded to cents, so the binary sum's error is not sent in the amount.
        double total = Math.round((gesnautaTotal + subtotal) * 100.0d) / 100.0d;
        // Whole amounts are sent without a fractional part.
        Number amount = total == Math.rint(total) ? (Number) Long.valueOf((long) total) : Double.valueOf(total);
        // Worked amounts: totals 7, 3 and 0 go out as the long 10, while 7.25, 3 and 0 go out as
        // the double 10.25; the cart id is read again from the cart.
        ApiResponse response = ApiClient.request((ApiConfig) serviceRequest.config, "PUT", "/carrito_pagar/carrito_api", ApiClient.params("operacion", "set_datos_session_carrito", "moneda", 1, "importe", amount, "id_carrito", cart.get("id_carrito")));
        int status = response.status;
        // Every other status, including other 2xx codes, becomes an ApiException tagged
        // cart_changed that carries the response body.
        if (status != 200) {
            throw new ApiException("No se pudo preparar el pago del carrito (HTTP " + status + "). Vuelve a cargar el carrito e inténtalo de nuevo.", response.status, "cart_changed", (String) response.body, null);
        }
        // Reached only after the session data was accepted, so the payment method is fetched for
        // the amount just sent.
        return ((SessionClient) serviceRequest.session).fetch(this.paymentMethod);
    }
}
