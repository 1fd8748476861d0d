package app.net.response;

/**
 * One answer of the store API as the mobile-services query reads it: b the HTTP status, c the raw
 * body, d the body parsed as JSON (aa.e_2, null when not JSON).
 */
public final class ApiResponse {
    public final int b;
    public final Object c;
    public final Object d;

    public ApiResponse(int status, Object body, Object json) {
        this.b = status;
        this.c = body;
        this.d = json;
    }
}
