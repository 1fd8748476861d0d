package model;

import com.google.gson.JsonObject;

/**
 * A line state as the services screen names it.
 */
public class LineState extends app.service.PaymentResult {
    /**
     * The JSON is passed unchanged to PaymentResult; nothing is read here.
     */
    public LineState(JsonObject json) {
        super(json);
    }
}
