package app.session;

import app.config.ApiConfig;
import app.json.JsonElement;
import app.json.JsonPrimitive;

/**
 * The store session as the profile editor reads it: the connection settings its requests use.
 */
public class ApiSession {
    public final ApiConfig config;

    public ApiSession(ApiConfig config) {
        this.config = config;
    }

    /** An id sent as digits in a string ("3") becomes the number 3; anything else is kept. */
    public static JsonElement normalizeId(JsonElement id) {
        if (id instanceof JsonPrimitive) {
            com.google.gson.JsonPrimitive p = ((JsonPrimitive) id).value;
            // Only a string that is all digits after trimming, such as " 42 ", becomes a number;
            // "-3" or "3.5" stay strings.
            if (p.isString() && p.getAsString().trim().matches("\\d+")) {
                return new JsonPrimitive(new com.google.gson.JsonPrimitive(Long.parseLong(p.getAsString().trim())));
            }
        }
        return id;
    }
}
