package model;

import aa.h_2;

/**
 * A line state as the services screen names it.
 */
public class PaymentResult extends app.service.PaymentResult {
    public PaymentResult(h_2 json) {
        super(json);
    }
}
