package http;

import com.google.gson.JsonObject;

import app.api.ApiException;

import responses.ApiResponse;

import session.SessionClient;

/**
 * Static helpers for store API requests: params builds the JSON body from name/value pairs and
 * request sends it through the app's store session.
 */
public final class ApiClient {

    private ApiClient() {
    }

    /**
     * Sends a request with the store session; the config (connection settings) selects no other
     * server, since the app talks to one store.
     */
    public static ApiResponse request(Object config, String method, String path, JsonObject body) throws ApiException {
        // With no active store session, this fails with code 0 and reason no_account before
        // anything is sent.
        SessionClient client = SessionClient.current;
        if (client == null) {
            throw new ApiException("No hay ninguna cuenta activa", 0, "no_account");
        }
        return client.request(method, path, body);
    }

    /** Builds {"k1": v1, "k2": v2, ...}; numbers and booleans keep their type. */
    public static JsonObject params(Object... pairs) {
        JsonObject body = new JsonObject();
        // Names and values are read two at a time, and an odd trailing name is ignored. For
        // example, params("a", 1, "b") gives {"a":1}. Any other value is sent as its toString, and
        // null is sent as JSON null.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            String key = (String) pairs[i];
            Object value = pairs[i + 1];
            if (value instanceof Number) {
                body.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                body.addProperty(key, (Boolean) value);
            } else {
                body.addProperty(key, value == null ? null : value.toString());
            }
        }
        return body;
    }
}
