package responses;

import com.google.gson.JsonElement;

/**
 * One answer of the store API: HTTP status, raw body and the body parsed as JSON (null when it
 * is empty or not JSON).
 */
public final class ApiResponse {
    public final int status;
    public final Object body;
    public final JsonElement json;

    /**
     * body arrives as a String but is held as Object; readers cast it back to String.
     */
    public ApiResponse(int status, String body, JsonElement json) {
        this.status = status;
        this.body = body;
        this.json = json;
    }
}
