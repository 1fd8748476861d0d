/*
 * Turns an invoice JSON object into a status code from its "estado" and "vencido" members. The
 * original object is kept as payload.
 */
package app.payment2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class InvoiceStatus {
    public final int status;
    public final JsonObject payload;

    public InvoiceStatus(JsonObject json) {
        this.payload = json;
        int code;
        // A missing, non-primitive or unparsable "estado" becomes -1, which later maps to 5.
        JsonElement estado = json.get("estado");
        if (estado != null) {
            try {
                if (estado instanceof JsonPrimitive) code = estado.getAsInt();
                else code = -1;
            } catch (RuntimeException e) {
                code = -1;
            }
        } else code = -1;
        boolean expired = false;
        JsonElement vencido = this.payload.get("vencido");
        if (vencido != null) {
            try {
                if (vencido instanceof JsonPrimitive) {
                    expired = vencido.getAsBoolean();
                }
            } catch (RuntimeException ignored) {}
        }
        // Mapping: estado 1 gives 4 when "vencido" is true and 1 otherwise, 2 and 3 stay as they
        // are, and any other value gives 5. For example, {"estado":1,"vencido":true} yields 4, and
        // {"estado":7} yields 5.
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
