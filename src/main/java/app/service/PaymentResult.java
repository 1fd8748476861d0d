package app.service;

import com.google.gson.JsonObject;

/**
 * A line state as the payment callbacks name it.
 */
public class PaymentResult extends services.LineState {
    /**
     * Adds nothing: the JSON object is handed to LineState unchanged.
     */
    public PaymentResult(JsonObject json) {
        super(json);
    }
}
