// Stands in for the store client's request helpers: buildBody makes
// the JSON body from name/value pairs, request sends it with an app.net.http.ApiConfig and fails on
// a non-2xx answer, readResult / readArray take the answer's JSON object / array.
package xc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import app.api.ApiException;
import app.net.http.ApiConfig;

import dc.ApiResponse;

public final class ApiClient {
    private ApiClient() {
    }

    /** {"k1": v1, "k2": v2, ...}; numbers and booleans keep their type. */
    public static JsonObject buildBody(Object... pairs) {
        return http.ApiClient.params(pairs);
    }

    /**
     * Sends the request; 401/403 mean the session expired, 5xx that the service is unavailable,
     * and the body's "msg" (when there is one) becomes the message.
     */
    public static ApiResponse request(ApiConfig client, String method, String path, JsonObject body) throws ApiException {
        ApiResponse response = client.sendRequest(method, path, body);
        int code = response.code;
        if (code >= 200 && code < 300) {
            return response;
        }
        String msg = null;
        if (response.json instanceof JsonObject) {
            JsonElement member = ((JsonObject) response.json).get("msg");
            if (member instanceof JsonPrimitive) msg = member.getAsString();
        }
        if (code == 401 || code == 403) {
            throw new ApiException(msg != null ? msg : "La sesión expiró", code, "session_expired", (String) response.body, null);
        }
        if (code >= 500) {
            throw new ApiException(msg != null ? msg : "El servicio no está disponible", code, "service_unavailable", (String) response.body, null);
        }
        throw new ApiException(msg != null ? msg : "Error del servidor (HTTP " + code + ")", code, "http_" + code, (String) response.body, null);
    }

    /** The answer's JSON object; anything else is a bad_response. */
    public static JsonObject readResult(ApiResponse response) throws ApiException {
        if (!(response.json instanceof JsonObject)) {
            throw new ApiException("Respuesta inesperada del servidor", response.code, "bad_response", (String) response.body, null);
        }
        return (JsonObject) response.json;
    }

    /** The answer's JSON array; throws IllegalStateException when the body is no array. */
    public static JsonArray readArray(ApiResponse response) {
        if (!(response.json instanceof JsonArray)) {
            throw new IllegalStateException("Not a JSON Array: " + response.json);
        }
        return (JsonArray) response.json;
    }
}
