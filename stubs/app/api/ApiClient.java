// Stands in for a merged library holder (app.api.ApiClient): the saved-state provider's store/registry pair and gson's string-field reader.
package app.api;

import aa.e_2;
import aa.h_2;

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
    public static String readString(h_2 json, String key) {
        if (json == null) {
            return null;
        }
        e_2 e = json.o(key);
        return e instanceof aa.j ? e.j() : null;
    }
}
