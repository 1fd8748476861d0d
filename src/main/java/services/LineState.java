package services;

import aa.e_2;
import aa.h_2;

/**
 * The state of one mobile line as the store answers it (JSON object: tipolinea, numero, balance,
 * voz, sms, datos...). value reads a field as text, element the raw JSON.
 */
public class LineState {
    public final h_2 json;

    public LineState(h_2 json) {
        this.json = json;
    }

    public e_2 element(String key) {
        return json.o(key);
    }

    /** Text of a plain field; null when missing or not a plain value. */
    public String value(String key) {
        e_2 e = json.o(key);
        if (e instanceof aa.j) {
            return e.j();
        }
        return null;
    }

    /** The balance with its currency, or null when the line has none. */
    public String balance() {
        String b = value("balance");
        if (b == null || b.trim().isEmpty()) {
            return null;
        }
        return b.trim() + " CUP";
    }
}
