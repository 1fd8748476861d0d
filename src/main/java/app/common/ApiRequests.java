package app.common;

import app.api.ApiException;
import app.http.ApiResponse;
import app.json.JsonElement;
import app.json.JsonObject;
import app.json.JsonPrimitive;

import session.SessionClient;

/**
 * Store API requests with the profile editor's JSON tree (app.json): send through the app's store
 * session, read the answer as an object, build bodies.
 */
public final class ApiRequests {

    private ApiRequests() {
    }

    /** Sends the request; non-2xx answers fail as ApiException (see SessionClient.request). */
    public static ApiResponse send(Object config, String method, String path, JsonObject body) throws ApiException {
        SessionClient client = SessionClient.current;
        if (client == null) {
            throw new ApiException("No hay ninguna cuenta activa", 0, "no_account");
        }
        // The body is written to text and parsed again into Gson's tree, the form the session
        // client takes.
        com.google.gson.JsonObject json = body == null ? null : (com.google.gson.JsonObject) com.google.gson.JsonParser.parseString(body.toString());
        responses.ApiResponse r = client.request(method, path, json);
        // The 0 passed here does not last: code and body are set from the session's answer.
        ApiResponse response = new ApiResponse(0);
        response.code = r.status;
        // The cast fails unless the session returns the body as a String or null.
        response.body = (String) r.body;
        return response;
    }

    public static JsonObject parseObject(ApiResponse response) throws ApiException {
        JsonElement parsed;
        try {
            // A null body is parsed as empty text, which is not an object, so it ends as
            // bad_response.
            parsed = JsonElement.fromGson(com.google.gson.JsonParser.parseString(response.body == null ? "" : response.body));
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (!(parsed instanceof JsonObject)) {
            throw new ApiException("Respuesta inesperada del servidor", response.code, "bad_response", response.body, null);
        }
        return (JsonObject) parsed;
    }

    /** The first of the keys holding a plain value, as text; null when none does. */
    public static String firstString(JsonObject object, String... keys) {
        for (String key : keys) {
            JsonElement e = object.get(key);
            // Null, array and object values are skipped, and the next key is tried.
            if (e instanceof JsonPrimitive) {
                return e.getAsString();
            }
        }
        return null;
    }

    /** {"k1": v1, ...} from name/value pairs. */
    public static JsonObject objectOf(Object... pairs) {
        JsonObject o = new JsonObject();
        // A trailing name with no value is ignored.
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            com.google.gson.JsonPrimitive p = v instanceof Number ? new com.google.gson.JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new com.google.gson.JsonPrimitive((Boolean) v)
                    : new com.google.gson.JsonPrimitive(String.valueOf(v));
            // Names must be Strings or the cast fails.
            o.add((String) pairs[i], new JsonPrimitive(p));
        }
        return o;
    }
}
