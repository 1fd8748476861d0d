package app.net.response;

/**
 * One answer of the store API as the mobile-services query reads it: the HTTP status, the raw
 * body, and the body parsed as JSON (a gson JsonElement, null when not JSON).
 */
public final class ApiResponse {
    public final int status;
    /**
     * body and json are typed Object, so readers cast them; nothing here checks what they hold.
     */
    public final Object body;
    public final Object json;

    public ApiResponse(int status, Object body, Object json) {
        this.status = status;
        this.body = body;
        this.json = json;
    }
}
