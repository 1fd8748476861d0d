/*
 * Pairs an action kind with its JSON payload. buildPaymentUrl turns a kind-1 payload into a query
 * URI with a fixed scheme and path.
 */
package app.payment2;

import com.google.gson.JsonObject;

import app.api.ApiClient;

public final class PaymentAction {
    public final int kind;
    public final JsonObject payload;

    public PaymentAction(int kind, JsonObject payload) {
        this.kind = kind;
        this.payload = payload;
    }

    public final String buildPaymentUrl() {
        // Every kind other than 1 gets null, so callers must check for null before using the URL.
        if (kind != 1) return null;
        JsonObject json = payload;
        StringBuilder sb = new StringBuilder("transfermovil://tm_compra_en_linea/action?");
        sb.append("id_transaccion=");
        String transactionId = ApiClient.readString(json, "id_transaccion");
        // A missing key gives an empty value rather than being dropped. For example, no "moneda"
        // produces "&moneda=&numero_proveedor=…".
        if (transactionId == null) transactionId = "";
        sb.append(transactionId).append("&importe=");
        String amount = ApiClient.readString(json, "importe");
        if (amount == null) amount = "";
        sb.append(amount).append("&moneda=");
        String currency = ApiClient.readString(json, "moneda");
        if (currency == null) currency = "";
        sb.append(currency).append("&numero_proveedor=");
        String providerNumber = ApiClient.readString(json, "numero_proveedor");
        if (providerNumber == null) providerNumber = "";
        sb.append(providerNumber).append("&version=");
        String version = ApiClient.readString(json, "version");
        if (version == null) version = "";
        sb.append(version);
        return sb.toString();
    }

    @Override
    public final String toString() {
        // Shows the whole payload JSON, not the kind.
        return this.payload.toString();
    }
}
