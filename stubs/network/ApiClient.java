// Stand-in for the store API client as the account session names it: the
// request context operations run against (requests.RequestContext: session, handler...) plus the
// HTTP client (client); its static request/params are http.ApiClient's, and describe summarises a
// reply for messages.
package network;

import com.google.gson.JsonObject;

import app.api.ApiException;

public final class ApiClient extends requests.RequestContext {
    public Object client;

    /** Sends a store API request (see http.ApiClient.request). */
    public static http.ApiResponse request(Object config, String method, String path, JsonObject body) throws ApiException {
        responses.ApiResponse response = http.ApiClient.request(config, method, path, body);
        return new http.ApiResponse(response.status, response.body, response.json);
    }

    /** The JSON body {"k1": v1, ...} from name/value pairs. */
    public static JsonObject params(Object... pairs) {
        return http.ApiClient.params(pairs);
    }

    /** "HTTP 200: <start of the body>" for error messages. */
    public static String describe(http.ApiResponse response) {
        String body = response.body == null ? "" : String.valueOf(response.body).trim();
        if (body.length() > 120) {
            body = body.substring(0, 120) + "…";
        }
        return body.isEmpty() ? "HTTP " + response.statusCode : "HTTP " + response.statusCode + ": " + body;
    }
}
