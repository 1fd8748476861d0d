package app.net.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.api.ApiException;
import app.net.response.ApiResponse;

/**
 * Store API requests as the mobile-services query makes them; the request itself goes through
 * http.ApiClient (the app's store session).
 */
public final class ApiClient {

    private ApiClient() {
    }

    public static ApiResponse request(Object config, String method, String path, JsonObject body) throws ApiException {
        responses.ApiResponse r = http.ApiClient.request(config, method, path, body);
        // The http response is copied field by field into this package's ApiResponse.
        return new ApiResponse(r.status, r.body, r.json);
    }

    public static JsonObject params(Object... pairs) {
        return http.ApiClient.params(pairs);
    }

    /** The first of the keys whose value is a non-empty primitive, as text; null if none. */
    public static String firstString(JsonObject object, String[] keys) {
        for (String key : keys) {
            JsonElement value = object.get(key);
            if (value instanceof JsonPrimitive) {
                // Numbers and booleans count too: a value of 0 is returned as "0". A JSON null is
                // not a primitive and is skipped.
                String text = value.getAsString();
                if (text != null && !text.isEmpty()) return text;
            }
        }
        return null;
    }

    /** "HTTP status: start of the body", for error messages. */
    public static String describe(ApiResponse response) {
        // A null body is shown as empty text.
        String body = response.body == null ? "" : response.body.toString();
        // Bodies over 200 characters are cut to 200 plus an ellipsis, so a 500-character body
        // shows as 201 characters.
        if (body.length() > 200) body = body.substring(0, 200) + "…";
        return "HTTP " + response.status + ": " + body;
    }
}
