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
        int code;
        e_2 estado = json.o("estado");
        if (estado != null) {
            try {
                if (estado instanceof j) code = estado.e();
                else code = -1;
            } catch (RuntimeException e) {
                code = -1;
            }
        } else code = -1;
        boolean expired = false;
        e_2 vencido = this.payload.o("vencido");
        if (vencido != null) {
            // A "vencido" value that is absent or unreadable counts as not expired.
            try {
                if (vencido instanceof j) {
                    expired = vencido.c();
                }
            } catch (RuntimeException ignored) {}
        }
        if (code == 1) {
            code = expired ? 4 : 1;
        } else if (code == 2) {
            code = 2;
        } else if (code == 3) {
            code = 3;
        } else {
            code = 5;
        }
        this.status = code;
    }
}
