// Stands in for a merged library holder (app.api.ApiClient): the saved-state provider's store/registry pair, and the reader of a JSON object's plain string fields.
package app.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Holder of a saved-state provider's store and registry, and the JSON field reader the payment
 * payloads use.
 */
public final class ApiClient {
    public Object store;
    public Object registry;

    public ApiClient(Object store, Object registry) {
        this.store = store;
        this.registry = registry;
    }

    /** Text of a plain field of the object; null when missing, JSON null or not a plain value. */
    public static String readString(JsonObject json, String key) {
        if (json == null) {
            return null;
        }
        JsonElement e = json.get(key);
        return e instanceof JsonPrimitive ? e.getAsString() : null;
    }
}
