package app.payment2;

import aa.e_2;
import aa.h_2;
import aa.j;

public final class InvoiceStatus {
    public final int status;
    public final h_2 payload;

    /**
     * Status codes: 1 = open, 4 = open but past due, 2 and 3 pass through unchanged, 5 covers any
     * missing, non-numeric or unknown "estado".
     */
    public InvoiceStatus(h_2 json) {
        this.payload = json;
        int x;
        e_2 e1 = json.o("estado");
        if (e1 != null) {
            try {
                if (e1 instanceof j) x = e1.e();
                else x = -1;
            } catch (RuntimeException e) {
                x = -1;
            }
        } else x = -1;
        boolean expired = false;
        e_2 e2 = this.payload.o("vencido");
        if (e2 != null) {
            // A "vencido" value that is absent or unreadable counts as not expired.
            try {
                if (e2 instanceof j) {
                    expired = e2.c();
                }
            } catch (RuntimeException ignored) {}
        }
        if (x == 1) {
            x = expired ? 4 : 1;
        } else if (x == 2) {
            x = 2;
        } else if (x == 3) {
            x = 3;
        } else {
            x = 5;
        }
        this.status = x;
    }
}
