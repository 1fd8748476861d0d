package http;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.api.ApiException;

import app.net.http.ApiConfig;

import client.ApiClient;

import dc.ApiResponse;


import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON requests to the store API: the answer's status, raw body and parsed body.
 */
public final class HttpJson {
    private HttpJson() {
    }

    /** A JSON object from alternating names and values. */
    public static String jsonOf(Object[] fields) {
        JSONObject json = new JSONObject();
        try {
            // Pairs are read the same way as in ApiClient.params: an odd trailing name is dropped.
            // A name that is not a String throws ClassCastException.
            for (int index = 0; index + 1 < fields.length; index += 2) {
                json.put((String) fields[index], fields[index + 1]);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString();
    }

    /** The text of a field; null when missing. */
    public static String getString(JsonObject object, String key) {
        return ApiClient.getString(object, key);
    }

    /** Sends body to the API path; answers of 400 and above become an ApiException. */
    public static ApiResponse request(ApiClient client, String method, String path, Object body) throws ApiException {
        // The body is turned into text and parsed back as a JsonObject, so a body whose text is
        // not a JSON object throws here.
        ApiResponse response = ((ApiConfig) client).sendRequest(method, path, body == null ? null : (JsonObject) JsonParser.parseString(body.toString()));
        // Status 400 and above throws with the raw body attached. Anything lower, 3xx included, is
        // returned.
        if (response.code >= 400) {
            throw new ApiException("Error del servidor (" + response.code + ")", response.code, "http_error", (String) response.body, null);
        }
        return new ApiResponse(response.code, (String) response.body, response.json);
    }
}
