package client;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * The store API as the recharge and payment code reach it: its base URL (a setting, so tests may
 * point it elsewhere), plus reading a text field of a JSON answer. Its HTTP client is
 * app.net.http.ApiConfig.
 */
public class ApiClient {
    /**
     * Volatile, so a base URL set on one thread is seen by requests made on other threads.
     */
    public volatile String baseUrl;

    public ApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The text of a field of a JSON object; null when missing or not a plain value. */
    public static String getString(JsonObject object, String key) {
        // A null object gives null instead of throwing, the same as a missing key.
        if (object == null) return null;
        JsonElement value = object.get(key);
        // Numbers come back as their text, so 5 gives "5".
        return value instanceof JsonPrimitive ? value.getAsString() : null;
    }
}
