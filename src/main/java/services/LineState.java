package services;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The state of one mobile line as the store answers it (JSON object: tipolinea, numero, balance,
 * voz, sms, datos...). value reads a field as text, element the raw JSON.
 */
public class LineState {
    public final JsonObject json;

    public LineState(JsonObject json) {
        this.json = json;
    }

    public JsonElement element(String key) {
        return json.get(key);
    }

    /** Text of a plain field; null when missing or not a plain value. */
    public String value(String key) {
        // JSON null or a nested value gives null; a number gives its text.
        JsonElement e = json.get(key);
        if (e instanceof JsonPrimitive) {
            return e.getAsString();
        }
        return null;
    }

    /** The balance with its currency, or null when the line has none. */
    public String balance() {
        String b = value("balance");
        // A blank balance counts as none; otherwise it is trimmed before " CUP" is added, so "
        // 12.50 " gives "12.50 CUP".
        if (b == null || b.trim().isEmpty()) {
            return null;
        }
        return b.trim() + " CUP";
    }
}
