package model;

import aa.h_2;

/**
 * A line state as the services screen names it.
 */
public class LineState extends app.service.PaymentResult {
    public LineState(h_2 json) {
        super(json);
    }
}
