package app.service;

import aa.h_2;

/**
 * A line state as the payment callbacks name it.
 */
public class PaymentResult extends services.LineState {
    public PaymentResult(h_2 json) {
        super(json);
    }
}
