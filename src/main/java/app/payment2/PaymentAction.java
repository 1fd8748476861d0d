package app.payment2;

import aa.h_2;

import app.api.ApiClient;

public final class PaymentAction {
    public final int kind;
    public final h_2 payload;

    public PaymentAction(int kind, h_2 payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Only actions of kind 1 produce a link; every other kind returns null.
     */
    public final String buildPaymentUrl() {
        if (kind != 1) return null;
        h_2 j = payload;
        // Missing payload keys become empty values, so the query always has all five parameters in
        // this fixed order. Values are appended without URL encoding.
        StringBuilder sb = new StringBuilder("transfermovil://tm_compra_en_linea/action?");
        sb.append("id_transaccion=");
        String k0 = ApiClient.readString(j, "id_transaccion");
        if (k0 == null) k0 = "";
        sb.append(k0).append("&importe=");
        String k1 = ApiClient.readString(j, "importe");
        if (k1 == null) k1 = "";
        sb.append(k1).append("&moneda=");
        String k2 = ApiClient.readString(j, "moneda");
        if (k2 == null) k2 = "";
        sb.append(k2).append("&numero_proveedor=");
        String k3 = ApiClient.readString(j, "numero_proveedor");
        if (k3 == null) k3 = "";
        sb.append(k3).append("&version=");
        String k4 = ApiClient.readString(j, "version");
        if (k4 == null) k4 = "";
        sb.append(k4);
        return sb.toString();
    }

    @Override
    public final String toString() {
        return this.payload.toString();
    }
}
