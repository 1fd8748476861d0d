package http;

/**
 * A store API answer: HTTP status, raw body and the parsed JSON (null when the body is not JSON).
 */
public final class ApiResponse {
    public final int statusCode;
    /**
     * body and json are typed Object; callers cast them to what they expect.
     */
    public final Object body;
    public final Object json;

    public ApiResponse(int statusCode, Object body, Object json) {
        this.statusCode = statusCode;
        this.body = body;
        this.json = json;
    }
}
