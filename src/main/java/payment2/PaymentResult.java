package payment2;

import aa.JsonObject;

/**
 * State of a mobile service as the store answers it (the JSON object of the answer).
 */
public final class PaymentResult {
    public final JsonObject data;

    public PaymentResult(JsonObject data) {
        this.data = data;
    }
}
